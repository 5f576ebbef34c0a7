// Stand-in for Traveloptics: the vortex of the deep spell; radius 8 + 2 * level, damage = power.
package com.gametechbc.traveloptics.spells.aqua;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class VortexOfTheDeepSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("traveloptics", "vortex_of_the_deep");
    }

    public float getRadius(int spellLevel) {
        return 8f + spellLevel * 2f;
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
