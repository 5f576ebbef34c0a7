// Stand-in for Traveloptics: the burning judgment spell; level + 1 flame strikes, damage = power.
package com.gametechbc.traveloptics.spells.fire;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BurningJudgmentSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("traveloptics", "burning_judgment");
    }

    public float getFlameStrikeCount(int spellLevel) {
        return 1 + spellLevel;
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
