/*
 * Caps the halberd ring count at the spell's configured maximum. When a level-based figure passes
 * that maximum, the returned damage rises by the excess times the overflow factor. Both handlers
 * replace the value at the target's return, keyed by the spell's resource location string.
 */
package com.syrora.rangefix.mixin;

import com.gametechbc.traveloptics.spells.ice.HalberdHorizonSpell;
import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = HalberdHorizonSpell.class, remap = false)
abstract class HalberdHorizonSpellMixin extends AbstractSpell {

    @Shadow public abstract ResourceLocation getSpellResource();

    @Inject(
            method = "getRingCount",
            at = @At("RETURN"),
            cancellable = true
    )
    private void newRing(CallbackInfoReturnable<Integer> cir){
        // This handler takes only the callback, which Mixin accepts when the target's arguments
        // are not needed.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }

    @Inject(
            method = "getDamage",
            at = @At("RETURN"),
            cancellable = true
    )
    private void newDamage(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        // The figure is level plus one, minus the limit; at level 5 with a maximum of 4 it is 2.
        float damage = 1 + spellLevel - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (damage > 0) {
            // getReturnValueF reads the returned Float as a primitive float before the bonus is
            // added.
            cir.setReturnValue(cir.getReturnValueF() + (damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString())));
        }
    }
}
