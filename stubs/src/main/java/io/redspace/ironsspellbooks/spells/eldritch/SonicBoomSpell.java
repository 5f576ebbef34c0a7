// Stand-in for Iron's Spells 'n Spellbooks: the sonic boom spell; range 15 + 5 * level (static), damage = power.
package io.redspace.ironsspellbooks.spells.eldritch;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class SonicBoomSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "sonic_boom");
    }

    public static float getRange(int spellLevel, LivingEntity caster) {
        return 15 + 5 * spellLevel;
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
