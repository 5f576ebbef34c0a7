/*
 * Caps the projectile count returned by the lava bomb spell at the maximum configured for its
 * resource location. It adds no compensating bonus.
 */
package com.syrora.rangefix.mixin;

import com.gametechbc.traveloptics.spells.fire.LavaBombSpell;
import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = LavaBombSpell.class, remap = false)
abstract class LavaBombSpellMixin extends AbstractSpell {

    @Shadow public abstract ResourceLocation getSpellResource();

    /**
     * The handler mirrors the target's (spellLevel, caster) parameters followed by the callback,
     * which Mixin requires for the injection to match.
     */
    @Inject(
            method = "getProjectileCount",
            at = @At("RETURN"),
            cancellable = true
    )
    private void setRadius(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Float> cir){
        // A count of 6 with a maximum of 4 becomes 4; lower counts are unchanged.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }
}
