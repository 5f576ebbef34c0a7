// Stand-in for Iron's Spells 'n Spellbooks: the blood step spell; distance 10 + 5 * level.
package io.redspace.ironsspellbooks.spells.blood;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BloodStepSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "blood_step");
    }

    public float getDistance(int spellLevel, LivingEntity caster) {
        return 10 + 5 * spellLevel;
    }
}
