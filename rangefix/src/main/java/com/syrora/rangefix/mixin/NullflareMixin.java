/*
 * Clamps the nullflare range to the configured maximum. When a level-based figure exceeds that
 * maximum, the returned damage rises by the excess times the overflow factor. Both settings are
 * looked up with the spell's resource location string.
 */
package com.syrora.rangefix.mixin;

import com.gametechbc.traveloptics.spells.holy.NullflareSpell;
import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = NullflareSpell.class, remap = false)
abstract class NullflareMixin extends AbstractSpell {

    @Shadow public abstract ResourceLocation getSpellResource();

    @Inject(
            method = "getRange",
            at = @At("RETURN"),
            cancellable = true
    )
    private void setRadius(int spellLevel, CallbackInfoReturnable<Float> cir){
        // The float range is lowered only when it is above the limit; for example, 20.0 with a
        // maximum of 12 becomes 12.0.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }

    @Inject(
            method = "getDamage",
            at = @At("RETURN"),
            cancellable = true
    )
    private void newDamage(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Float> cir){
        // At level 3 with a maximum of 5, the figure is 2 + 6 - 5 = 3.
        float damage = 2.0f + (spellLevel * 2.0f) - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (damage > 0){
            // An excess of 3 with a factor of 0.5 adds 1.5 to the damage the spell computed.
            cir.setReturnValue(cir.getReturnValue() + (damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString())));
        }
    }
}
