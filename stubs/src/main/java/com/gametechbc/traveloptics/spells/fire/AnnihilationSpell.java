// Stand-in for Traveloptics: the annihilation spell; range 25 + 5 * level, damage = power.
package com.gametechbc.traveloptics.spells.fire;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AnnihilationSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("traveloptics", "annihilation");
    }

    public float getRange(int spellLevel) {
        return 25 + spellLevel * 5;
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
