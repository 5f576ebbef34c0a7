// Stand-in for Traveloptics: the stele cascade spell; level rings and rows, damage = power.
package com.gametechbc.traveloptics.spells.nature;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class SteleCascadeSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("traveloptics", "stele_cascade");
    }

    public int getRingsAndRows(int spellLevel) {
        return spellLevel;
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
