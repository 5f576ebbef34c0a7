// Stand-in for Traveloptics: the meteor storm spell; radius 6 + 3 * level, whole-number damage = power.
package com.gametechbc.traveloptics.spells.fire;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class MeteorStormSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("traveloptics", "meteor_storm");
    }

    public double getRadius(int spellLevel) {
        return 6.0 + spellLevel * 3.0;
    }

    public int getDamage(LivingEntity caster, int spellLevel) {
        return (int) getSpellPower(spellLevel, caster);
    }
}
