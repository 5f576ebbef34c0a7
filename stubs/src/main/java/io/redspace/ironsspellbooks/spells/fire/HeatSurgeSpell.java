// Stand-in for Iron's Spells 'n Spellbooks: the heat surge spell; radius 20 * power, duration 20 * level ticks.
package io.redspace.ironsspellbooks.spells.fire;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class HeatSurgeSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "heat_surge");
    }

    public float getRadius(int spellLevel, LivingEntity caster) {
        return 20 * getSpellPower(spellLevel, caster);
    }

    public int getDuration(int spellLevel, LivingEntity caster) {
        return 20 * spellLevel;
    }
}
