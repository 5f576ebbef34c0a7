// Stand-in for Iron's Spells 'n Spellbooks: the teleport spell; distance 10 + 10 * level.
package io.redspace.ironsspellbooks.spells.ender;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class TeleportSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "teleport");
    }

    public float getDistance(int spellLevel, LivingEntity caster) {
        return 10 + 10 * spellLevel;
    }
}
