// Stand-in for Iron's Spells 'n Spellbooks: the spectral hammer spell; radius 1 + level, depth 2 * level.
package io.redspace.ironsspellbooks.spells.evocation;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class SpectralHammerSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "spectral_hammer");
    }

    public int getRadius(int spellLevel, LivingEntity caster) {
        return 1 + spellLevel;
    }

    public int getDepth(int spellLevel, LivingEntity caster) {
        return 2 * spellLevel;
    }
}
