// Stand-in for Iron's Spells 'n Spellbooks: the chain lightning spell; range 1 + power / 2, damage = power.
package io.redspace.ironsspellbooks.spells.lightning;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class ChainLightningSpell extends AbstractSpell {
    @Override
    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "chain_lightning");
    }

    public float getRange(int spellLevel, LivingEntity caster) {
        return 1f + getSpellPower(spellLevel, caster) * 0.5f;
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
