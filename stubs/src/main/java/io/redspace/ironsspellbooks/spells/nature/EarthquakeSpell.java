// Stand-in for Iron's Spells 'n Spellbooks: the earthquake spell; radius 4 + 4 * the caster's power multiplier, damage = power.
package io.redspace.ironsspellbooks.spells.nature;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class EarthquakeSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "earthquake");
    }

    public float getRadius(int spellLevel, LivingEntity caster) {
        return 4f + 4f * getEntityPowerMultiplier(caster);
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
