/*
 * Caps the vortex of the deep's radius at the configured maximum and adds damage for what that cap
 * removes. The radius handler matches a target that takes only the spell level. The damage handler
 * recomputes an uncapped value as 8 plus 2 per level rather than reading the capped radius.
 */
package com.syrora.rangefix.mixin;

import com.gametechbc.traveloptics.spells.aqua.VortexOfTheDeepSpell;
import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = VortexOfTheDeepSpell.class, remap = false)
abstract class VortexoftheDeepSpellMixin extends AbstractSpell {
    @Shadow public abstract ResourceLocation getSpellResource();

    @Inject(method = "getRadius", at = @At("RETURN"), cancellable = true)
    private void setRadius(int spellLevel,CallbackInfoReturnable<Float> cir) {
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(getSpellResource().toString())));
    }

    @Inject(method = "getDamage", at = @At("RETURN"), cancellable = true)
    private void newDamage(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        // For example, level 6 with a cap of 12 gives 8 + 12 - 12 = 8 overflow. A cap of 20 or
        // more leaves the damage unchanged.
        float damage = 8 + spellLevel * 2 - RangeFix.INSTANCE.getConfig().getMaxRange(getSpellResource().toString());
        if (damage > 0) {
            cir.setReturnValue(cir.getReturnValue() + damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(getSpellResource().toString()));
        }
    }
}
