/*
 * Caps the sculk tentacle ring count at the spell's configured maximum. It adds bonus damage when
 * the spell level itself exceeds that maximum, scaling the excess by the overflow factor. Both
 * lookups use the spell's resource location string.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.eldritch.SculkTentaclesSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SculkTentaclesSpell.class, remap = false)
abstract class SculkTentaclesSpellMixin extends AbstractSpell {

    @Shadow public abstract ResourceLocation getSpellResource();

    @Inject(
            method = "getRings",
            at = @At("RETURN"),
            cancellable = true
    )
    private void newRing(CallbackInfoReturnable<Integer> cir){
        // Only the callback is taken, since the ring count needs no target arguments; 6 rings with
        // a maximum of 4 become 4.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }

    @Inject(
            method = "getDamage",
            at = @At("RETURN"),
            cancellable = true
    )
    private void newDamage(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        // The excess is simply the level minus the limit; at level 5 with a maximum of 3 it is 2.
        float damage = spellLevel - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (damage > 0) {
            // An excess of 2 with a factor of 1.5 adds 3 to the damage the spell computed.
            cir.setReturnValue(cir.getReturnValueF() + (damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString())));
        }
    }
}
