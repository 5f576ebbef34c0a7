/*
 * Caps the number of orbs at the spell's configured maximum. It adds bonus damage when three times
 * the spell level exceeds that maximum, scaled by the overflow factor. Settings are keyed by the
 * spell's resource location.
 */
package com.syrora.rangefix.mixin;

import com.gametechbc.traveloptics.spells.ender.OrbitalVoidSpell;
import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = OrbitalVoidSpell.class, remap = false)
abstract class OrbitalVoidSpellMixin extends AbstractSpell {

    @Shadow public abstract ResourceLocation getSpellResource();

    @Inject(
            method = "getOrbCount",
            at = @At("RETURN"),
            cancellable = true
    )
    private void newRing(CallbackInfoReturnable<Integer> cir){
        // Counts within the limit are kept; 8 orbs with a maximum of 5 become 5.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }

    @Inject(
            method = "getDamage",
            at = @At("RETURN"),
            cancellable = true
    )
    private void newDamage(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        // The multiplication by 3 is done on ints before the limit is subtracted; at level 4 with
        // a maximum of 10 it gives 2.
        float damage = (spellLevel * 3) - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (damage > 0) {
            // getReturnValueF unboxes the returned Float so the bonus is added in float
            // arithmetic.
            cir.setReturnValue(cir.getReturnValueF() + (damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString())));
        }
    }
}
