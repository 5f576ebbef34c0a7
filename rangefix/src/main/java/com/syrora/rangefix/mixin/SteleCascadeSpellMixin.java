/*
 * Limits the stele cascade's ring and row count to the configured maximum for this spell. It also
 * adds overflow damage for the part of the spell level above that maximum. The cap and the damage
 * bonus share the same config key, taken from the shadowed resource id.
 */
package com.syrora.rangefix.mixin;

import com.gametechbc.traveloptics.spells.nature.SteleCascadeSpell;
import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SteleCascadeSpell.class, remap = false)
abstract class SteleCascadeSpellMixin extends AbstractSpell {
    @Shadow public abstract ResourceLocation getSpellResource();

    @Inject(method = "getRingsAndRows", at = @At("RETURN"), cancellable = true)
    private void newRing(CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(getSpellResource().toString())));
    }

    @Inject(method = "getDamage", at = @At("RETURN"), cancellable = true)
    private void newDamage(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        // Here the level itself is compared with the cap. For example, level 7 against a cap of 4
        // gives 3, which is multiplied by the overflow damage factor.
        float damage = spellLevel - RangeFix.INSTANCE.getConfig().getMaxRange(getSpellResource().toString());
        if (damage > 0) {
            cir.setReturnValue(cir.getReturnValueF() + damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(getSpellResource().toString()));
        }
    }
}
