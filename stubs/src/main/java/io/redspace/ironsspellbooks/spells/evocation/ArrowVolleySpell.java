// Stand-in for Iron's Spells 'n Spellbooks: the arrow volley spell; (int) (5 + level / 2) arrows per row, 4 + level rows, damage = power.
package io.redspace.ironsspellbooks.spells.evocation;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class ArrowVolleySpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "arrow_volley");
    }

    public int getArrowsPerRow(int spellLevel) {
        return (int) (5 + spellLevel / 2f);
    }

    public int getRows(int spellLevel) {
        return 4 + spellLevel;
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
