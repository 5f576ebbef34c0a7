// Stand-in for Iron's Spells 'n Spellbooks: a spell. Its power grows by spellPowerPerLevel each
// level above the first, times the caster's power multiplier (1 here: no gear, no effects).
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractSpell {
    protected float baseSpellPower = 1;
    protected float spellPowerPerLevel = 1;

    public abstract ResourceLocation getSpellResource();

    public float getSpellPower(int spellLevel, @Nullable LivingEntity caster) {
        return (baseSpellPower + spellPowerPerLevel * (spellLevel - 1)) * getEntityPowerMultiplier(caster);
    }

    public float getEntityPowerMultiplier(@Nullable LivingEntity caster) {
        return 1;
    }
}
