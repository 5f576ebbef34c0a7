// Stand-in for Traveloptics: the lava bomb spell; 3 + level projectiles.
package com.gametechbc.traveloptics.spells.fire;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LavaBombSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("traveloptics", "lava_bomb");
    }

    public float getProjectileCount(int spellLevel, LivingEntity caster) {
        return 3 + spellLevel;
    }
}
