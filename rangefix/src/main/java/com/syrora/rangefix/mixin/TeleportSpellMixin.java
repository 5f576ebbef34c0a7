/*
 * Limits how far the teleport spell moves its caster by replacing the distance the target computes
 * with the smaller of that distance and the configured maximum range for the spell's resource id.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.ender.TeleportSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = TeleportSpell.class, remap = false)
abstract class TeleportSpellMixin extends AbstractSpell {
    @Shadow public abstract ResourceLocation getSpellResource();

    /**
     * No damage compensation is applied here, so any distance cut by the cap is simply lost.
     */
    @Inject(method = "getDistance", at = @At("RETURN"), cancellable = true)
    private void setDistance(int spellLevel, LivingEntity sourceEntity, CallbackInfoReturnable<Float> cir) {
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(getSpellResource().toString())));
    }
}
