// Stand-in for Traveloptics: the halberd horizon spell; level + 1 rings, damage = power.
package com.gametechbc.traveloptics.spells.ice;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class HalberdHorizonSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("traveloptics", "halberd_horizon");
    }

    public int getRingCount(int spellLevel) {
        return 1 + spellLevel;
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
