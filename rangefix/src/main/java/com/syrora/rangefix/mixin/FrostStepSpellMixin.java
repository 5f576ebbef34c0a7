/*
 * Limits the distance returned by the frost step spell to the maximum configured for its resource
 * location. Unlike the damage-bearing mixins alongside it, this one adds no compensation for the
 * distance that is cut.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.ice.FrostStepSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FrostStepSpell.class, remap = false)
abstract class FrostStepSpellMixin extends AbstractSpell {

    /**
     * Shadowed so the handler can call the target's getSpellResource, whose string form is the
     * config key.
     */
    @Shadow public abstract ResourceLocation getSpellResource();

    @Inject(
            method = "getDistance",
            at = @At("RETURN"),
            cancellable = true
    )
    private void setDistance(int spellLevel, LivingEntity sourceEntity, CallbackInfoReturnable<Float> cir){
        // The distance stays a float; 12.5 with a maximum of 8 becomes 8.0, and shorter distances
        // pass through unchanged.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }
}
