// Stand-in for Iron's Spells 'n Spellbooks: the stomp spell; range 4 + level * the caster's power multiplier, damage = power.
package io.redspace.ironsspellbooks.spells.nature;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class StompSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "stomp");
    }

    public int getRange(int spellLevel, LivingEntity caster) {
        return (int) (4 + spellLevel * getEntityPowerMultiplier(caster));
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
