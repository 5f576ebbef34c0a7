/*
 * Clamps the magma bomb radius to the configured maximum. It raises the returned damage when a
 * figure built from the caster's power multiplier exceeds that maximum. The excess is scaled by
 * the overflow factor, and both settings are keyed by the spell's resource location.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.fire.MagmaBombSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = MagmaBombSpell.class, remap = false)
abstract class MagmaBombSpellMixin extends AbstractSpell {

    @Shadow public abstract ResourceLocation getSpellResource();

    @Inject(
            method = "getRadius",
            at = @At("RETURN"),
            cancellable = true
    )
    private void setRadius(int spellLevel, LivingEntity caster, @NotNull CallbackInfoReturnable<Float> cir){
        // The radius keeps its float form; only values above the limit are lowered.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }

    @Inject(
            method = "getDamage",
            at = @At("RETURN"),
            cancellable = true
    )
    private void newDamage(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Float> cir){
        // The figure is 3 plus the caster's power multiplier, minus the limit; a multiplier of 1.2
        // with a maximum of 3 leaves an excess of 1.2.
        float damage = 3.0f + getEntityPowerMultiplier(caster) - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (damage > 0){
            // An excess of 1.2 with a factor of 0.5 adds 0.6 to the damage the spell computed.
            cir.setReturnValue(cir.getReturnValue() + (damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString())));
        }
    }
}
