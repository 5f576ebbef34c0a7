// Stand-in for Traveloptics: the orbital void spell; 3 * level orbs, damage = power.
package com.gametechbc.traveloptics.spells.ender;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class OrbitalVoidSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("traveloptics", "orbital_void");
    }

    public int getOrbCount(int spellLevel) {
        return spellLevel * 3;
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
