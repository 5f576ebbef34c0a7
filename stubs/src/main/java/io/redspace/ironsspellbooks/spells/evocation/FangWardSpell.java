// Stand-in for Iron's Spells 'n Spellbooks: the fang ward spell; 2 + (level - 1) / 3 rings, damage = power.
package io.redspace.ironsspellbooks.spells.evocation;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class FangWardSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "fang_ward");
    }

    public int getRings(int spellLevel) {
        return 2 + (spellLevel - 1) / 3;
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
