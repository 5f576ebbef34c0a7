/*
 * Clamps the shockwave radius to the configured maximum. When a level-based figure exceeds that
 * maximum, the returned damage rises by the excess times the overflow factor. Limit and factor are
 * read per spell through its resource location string.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.lightning.ShockwaveSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ShockwaveSpell.class, remap = false)
abstract class ShockwaveSpellMixin extends AbstractSpell {

    @Shadow public abstract ResourceLocation getSpellResource();

    @Inject(
            method = "getRadius",
            at = @At("RETURN"),
            cancellable = true
    )
    private void setRadius(int spellLevel, LivingEntity caster, @NotNull CallbackInfoReturnable<Float> cir){
        // A radius of 11.0 with a maximum of 8 becomes 8.0; smaller radii pass through.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }

    @Inject(
            method = "getDamage",
            at = @At("RETURN"),
            cancellable = true
    )
    private void newDamage(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Float> cir){
        // The figure is 8 plus the level, minus the limit; at level 2 with a maximum of 8 it is 2.
        float damage = 8 + spellLevel - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (damage > 0){
            // An excess of 2 with a factor of 0.5 adds 1 to the damage the spell computed.
            cir.setReturnValue(cir.getReturnValue() + (damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString())));
        }
    }
}
