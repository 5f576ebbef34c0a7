/*
 * Caps the fang strike spell's count at a per-spell configured limit and adds damage when a
 * level-based count exceeds it. The count hook is level-independent, and the damage hook
 * recomputes its figure from the level.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.evocation.FangStrikeSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FangStrikeSpell.class, remap = false)
abstract class FangStrikeSpellMixin extends AbstractSpell {
    @Shadow
    public abstract ResourceLocation getSpellResource();
    @Inject(method = "getCount", at = @At("RETURN"), cancellable = true)
    private void newRing(CallbackInfoReturnable<Integer> cir) {
        // A count above the limit is cut to it; smaller counts pass through.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }
    @Inject(method = "getDamage", at = @At("RETURN"), cancellable = true)
    private void newDamage(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        // 7 + level, less the limit. Level 3 with a limit of 8 gives 2, so damage grows by twice
        // the overflow damage setting.
        float damage = 7 + spellLevel - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (damage > 0) {
            cir.setReturnValue(cir.getReturnValueF() + damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString()));
        }
    }
}
