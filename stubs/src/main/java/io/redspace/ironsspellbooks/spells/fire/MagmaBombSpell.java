// Stand-in for Iron's Spells 'n Spellbooks: the magma bomb spell; radius 3 + the caster's power multiplier, damage = power.
package io.redspace.ironsspellbooks.spells.fire;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class MagmaBombSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "magma_bomb");
    }

    public float getRadius(int spellLevel, LivingEntity caster) {
        return 3f + getEntityPowerMultiplier(caster);
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
