// Stand-in for Iron's Spells 'n Spellbooks: the black hole spell; radius 3 * power, damage = power.
package io.redspace.ironsspellbooks.spells.ender;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BlackHoleSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "black_hole");
    }

    public float getRadius(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster) * 3f;
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
