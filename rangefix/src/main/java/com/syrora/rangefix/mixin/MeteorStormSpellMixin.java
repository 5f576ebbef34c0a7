/*
 * Limits the meteor storm radius to the configured maximum. It adds to the returned integer damage
 * when a level-based figure exceeds that maximum, scaled by the overflow factor. Settings come
 * from the spell's resource location string.
 */
package com.syrora.rangefix.mixin;

import com.gametechbc.traveloptics.spells.fire.MeteorStormSpell;
import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = MeteorStormSpell.class, remap = false)
abstract class MeteorStormSpellMixin extends AbstractSpell {

    @Shadow public abstract ResourceLocation getSpellResource();

    @Inject(
            method = "getRadius",
            at = @At("RETURN"),
            cancellable = true
    )
    private void setRadius(int spellLevel, CallbackInfoReturnable<Double> cir){
        // The radius here is a Double, so Math.min works in doubles and the boxed Double return
        // type is kept.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }

    @Inject(
            method = "getDamage",
            at = @At("RETURN"),
            cancellable = true
    )
    private void newDamage(LivingEntity caster, int spellLevel, CallbackInfoReturnable<Integer> cir){
        // At level 2 with a maximum of 10 this gives 6 + 6 - 10 = 2.
        float damage = 6.0f + (spellLevel * 3.0f) - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (damage > 0){
            // The float sum is cast back to int, so any fractional bonus is dropped.
            cir.setReturnValue((int)(cir.getReturnValue() + (damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString()))));
        }
    }
}
