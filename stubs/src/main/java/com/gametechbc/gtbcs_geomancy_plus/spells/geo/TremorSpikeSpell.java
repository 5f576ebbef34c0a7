// Stand-in for Geomancy Plus: the tremor spike spell; (int) (2 + level / 2) rings, damage = power.
package com.gametechbc.gtbcs_geomancy_plus.spells.geo;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class TremorSpikeSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("gtbcs_geomancy_plus", "tremor_spike");
    }

    public int getRingCount(int spellLevel) {
        return (int) (2 + spellLevel / 2f);
    }

    public float getDamage(LivingEntity caster, int spellLevel) {
        return getSpellPower(spellLevel, caster);
    }
}
