/*
 * Clamps the heat surge radius to the configured maximum. It also lengthens the returned duration
 * when twenty times the spell power exceeds that maximum, scaled by the overflow factor. Despite
 * its name, the second handler changes getDuration's result, not damage.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.fire.HeatSurgeSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = HeatSurgeSpell.class, remap = false)
abstract class HeatSurgeSpellMixin extends AbstractSpell {

    @Shadow public abstract ResourceLocation getSpellResource();

    @Inject(
            method = "getRadius",
            at = @At("RETURN"),
            cancellable = true
    )
    private void setRadius(int spellLevel, LivingEntity caster, @NotNull CallbackInfoReturnable<Float> cir){
        // The float radius is replaced only when it is above the limit; smaller radii pass
        // through.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }

    @Inject(
            method = "getDuration",
            at = @At("RETURN"),
            cancellable = true
    )
    private void newDamage(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Integer> cir){
        // With a spell power of 1.5 and a maximum of 20, this gives 30 - 20 = 10.
        float damage = (20 * getSpellPower(spellLevel, caster)) - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (damage > 0){
            // The extended duration is truncated to int; 40 + 10 × 0.25 = 42.5 becomes 42.
            cir.setReturnValue((int)(cir.getReturnValue() + (damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString()))));
        }
    }
}
