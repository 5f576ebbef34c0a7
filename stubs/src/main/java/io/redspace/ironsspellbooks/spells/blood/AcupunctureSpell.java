// Stand-in for Iron's Spells 'n Spellbooks: the acupuncture spell; (4 + level) * power needles, damage = power.
package io.redspace.ironsspellbooks.spells.blood;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AcupunctureSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "acupuncture");
    }

    public int getCount(int spellLevel, LivingEntity caster) {
        return (int) ((4 + spellLevel) * getSpellPower(spellLevel, caster));
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
