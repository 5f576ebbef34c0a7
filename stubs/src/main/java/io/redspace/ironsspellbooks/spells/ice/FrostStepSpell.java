// Stand-in for Iron's Spells 'n Spellbooks: the frost step spell; distance 8 + 4 * level.
package io.redspace.ironsspellbooks.spells.ice;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class FrostStepSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "frost_step");
    }

    public float getDistance(int spellLevel, LivingEntity caster) {
        return 8 + 4 * spellLevel;
    }
}
