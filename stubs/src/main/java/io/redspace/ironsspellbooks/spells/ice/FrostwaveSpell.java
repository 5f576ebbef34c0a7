// Stand-in for Iron's Spells 'n Spellbooks: the frostwave spell; radius 26 + 0.75 * level, duration 20 * level ticks.
package io.redspace.ironsspellbooks.spells.ice;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class FrostwaveSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "frostwave");
    }

    public float getRadius(int spellLevel, LivingEntity caster) {
        return 26f + spellLevel * 0.75f;
    }

    public int getDuration(int spellLevel, LivingEntity caster) {
        return 20 * spellLevel;
    }
}
