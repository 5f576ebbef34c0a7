// Stand-in for Geomancy Plus: the pillar of the resounding earth spell; shockwave radius 4 + level, damage = power.
package com.gametechbc.gtbcs_geomancy_plus.spells.geo;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class PillarOfTheResoundingEarthSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("gtbcs_geomancy_plus", "pillar_of_the_resounding_earth");
    }

    public float getShockwaveRadius(int spellLevel) {
        return 4f + spellLevel;
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
