/*
 * Caps the blood step spell's distance at its per-spell configured limit. The hook runs at each
 * return of getDistance and can only lower the original value, never raise it.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.blood.BloodStepSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BloodStepSpell.class, remap = false)
abstract class BloodStepSpellMixin extends AbstractSpell {
    @Shadow
    public abstract ResourceLocation getSpellResource();

    @Inject(method = "getDistance", at = @At("RETURN"), cancellable = true)
    private void setDistance(int spellLevel, LivingEntity sourceEntity, CallbackInfoReturnable<Float> cir) {
        // Keyed by the spell id. A distance of 12 with a limit of 8 becomes 8.0, while 5 stays 5.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }
}
