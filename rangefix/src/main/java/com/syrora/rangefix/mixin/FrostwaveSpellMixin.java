/*
 * Clamps the frostwave radius to the configured maximum. When a level-based figure exceeds that
 * maximum, the returned duration is lengthened by the excess times the configured overflow factor.
 * Both settings are read per spell, using its resource location string.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.ice.FrostwaveSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FrostwaveSpell.class, remap = false)
abstract class FrostwaveSpellMixin extends AbstractSpell {

    @Shadow public abstract ResourceLocation getSpellResource();

    @Inject(
            method = "getRadius",
            at = @At("RETURN"),
            cancellable = true
    )
    private void setRadius(int spellLevel, LivingEntity caster, @NotNull CallbackInfoReturnable<Float> cir){
        // Math.min of the float radius and the limit stays a float, so the boxed Float return type
        // is kept.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }

    @Inject(
            method = "getDuration",
            at = @At("RETURN"),
            cancellable = true
    )
    private void newDuration(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Integer> cir){
        // This figure feeds the duration, not damage: at level 4 with a maximum of 20 it is 26 + 3
        // - 20 = 9.
        float damage = 26.0f + (spellLevel * 0.75f) - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (damage > 0){
            // The sum is cast to int, dropping the fraction; a duration of 100 plus 9 × 0.5 gives
            // 104.5, which becomes 104.
            cir.setReturnValue((int)(cir.getReturnValue() + (damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString()))));
        }
    }
}
