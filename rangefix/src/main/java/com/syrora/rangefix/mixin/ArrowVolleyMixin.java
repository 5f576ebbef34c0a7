/*
 * Caps the arrow volley's arrows per row and its row count at the same per-spell configured limit,
 * then adds damage for how far level-based versions of both exceed it. The two count hooks take
 * only the callback, so their cap does not depend on level. The damage hook sums the two overflows
 * and multiplies them by the overflow damage setting.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.evocation.ArrowVolleySpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ArrowVolleySpell.class, remap = false)
abstract class ArrowVolleyMixin extends AbstractSpell {
    @Shadow
    public abstract ResourceLocation getSpellResource();
    /**
     * Arrows per row is lowered to the limit when above it.
     */
    @Inject(method = "getArrowsPerRow", at = @At("RETURN"), cancellable = true)
    private void newRing(CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }

    /**
     * Rows share the same limit as arrows per row, so the two values are cut independently.
     */
    @Inject(method = "getRows", at = @At("RETURN"), cancellable = true)
    private void newRows(CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }

    @Inject(method = "getDamage", at = @At("RETURN"), cancellable = true)
    private void newDamage(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        // Count follows 5 + level/2, truncated to int, less the limit and clamped at zero. For
        // example, level 4 gives 7, and a limit of 5 leaves 2.
        int count = Math.max((int) (5.0F + spellLevel / 2.0F) - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString()), 0);
        // Here the zero clamp applies only to 4 + level, not to the difference, so rows can go
        // negative and reduce count in the sum. Level 4 with a limit of 5 gives 3, for a total of
        // 5.
        int rows = (Math.max(0, 4 + spellLevel) - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString()));
        // Bonus damage is added only when the combined overflow is positive.
        if (count + rows > 0) {
            cir.setReturnValue(cir.getReturnValueF() + (count + rows) * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString()));
        }
    }
}
