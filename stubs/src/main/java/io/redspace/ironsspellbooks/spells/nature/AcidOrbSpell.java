// Stand-in for Iron's Spells 'n Spellbooks: the acid orb spell; radius level + 1, rend amplifier = level.
package io.redspace.ironsspellbooks.spells.nature;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AcidOrbSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "acid_orb");
    }

    public float getRadius(int spellLevel, LivingEntity caster) {
        return spellLevel + 1;
    }

    public int getRendAmplifier(int spellLevel, LivingEntity caster) {
        return spellLevel;
    }
}
