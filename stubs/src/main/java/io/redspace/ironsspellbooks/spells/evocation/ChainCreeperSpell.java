// Stand-in for Iron's Spells 'n Spellbooks: the chain creeper spell; level + 2 creepers, damage = power.
package io.redspace.ironsspellbooks.spells.evocation;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class ChainCreeperSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "chain_creeper");
    }

    public int getCount(int spellLevel) {
        return 3 + spellLevel - 1;
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
