/*
 * Caps the stomp spell's range at the configured maximum for its resource id and compensates with
 * extra damage. The damage handler recomputes an uncapped figure from the level and the caster's
 * power. It then adds the amount above the cap, scaled by the configured overflow factor, to the
 * damage the target returned.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.nature.StompSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = StompSpell.class, remap = false)
abstract class StompSpellMixin extends AbstractSpell {
    @Shadow
    public abstract ResourceLocation getSpellResource();

    @Inject(method = "getRange", at = @At("RETURN"), cancellable = true)
    private void setRadius(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(getSpellResource().toString())));
    }

    @Inject(method = "getDamage", at = @At("RETURN"), cancellable = true)
    private void newDamage(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Float> cir) {
        // The power multiplier is inherited from AbstractSpell. For example, level 5 with
        // multiplier 2.0 and a cap of 10 gives 4 + 10 - 10 = 4 overflow.
        float damage = 4f + spellLevel * getEntityPowerMultiplier(caster) - RangeFix.INSTANCE.getConfig().getMaxRange(getSpellResource().toString());
        if (damage > 0) {
            cir.setReturnValue(cir.getReturnValue() + damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(getSpellResource().toString()));
        }
    }
}
