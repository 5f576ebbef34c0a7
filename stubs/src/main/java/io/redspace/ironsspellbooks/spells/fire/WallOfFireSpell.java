// Stand-in for Iron's Spells 'n Spellbooks: the wall of fire spell; length 10 + 3 * level * the caster's power multiplier, damage = power.
package io.redspace.ironsspellbooks.spells.fire;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class WallOfFireSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "wall_of_fire");
    }

    public float getWallLength(int spellLevel, LivingEntity caster) {
        return 10f + spellLevel * 3 * getEntityPowerMultiplier(caster);
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
