// Stand-in for Traveloptics: the nullflare spell; range 2 + 2 * level, damage = power.
package com.gametechbc.traveloptics.spells.holy;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class NullflareSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("traveloptics", "nullflare");
    }

    public float getRange(int spellLevel) {
        return 2f + spellLevel * 2f;
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
