/*
 * Caps the burning judgment spell's flame strike count at a per-spell configured limit and adds
 * damage for levels beyond it. Both hooks replace the target's value at return, reading limits by
 * the spell's resource id.
 */
package com.syrora.rangefix.mixin;

import com.gametechbc.traveloptics.spells.fire.BurningJudgmentSpell;
import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BurningJudgmentSpell.class, remap = false)
abstract class BurningJudgmentSpellMixin extends AbstractSpell {
    @Shadow
    public abstract ResourceLocation getSpellResource();

    @Inject(method = "getFlameStrikeCount", at = @At("RETURN"), cancellable = true)
    private void setRadius(int spellLevel, CallbackInfoReturnable<Float> cir) {
        // A count at or below the limit is returned unchanged.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }
    @Inject(method = "getDamage", at = @At("RETURN"), cancellable = true)
    private void newDamage(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Float> cir) {
        // 1 + level, less the limit. Level 5 with a limit of 3 gives 3, so damage grows by three
        // times the overflow damage setting.
        float damage = 1 + spellLevel - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (damage > 0) {
            cir.setReturnValue(cir.getReturnValue() + damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString()));
        }
    }
}
