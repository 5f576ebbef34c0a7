/*
 * Caps the earthquake spell's radius at a per-spell configured limit and adds damage when a figure
 * scaled by the caster's power multiplier exceeds that limit. Both hooks replace the target's
 * value at return, using the spell's resource id to look up config.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.nature.EarthquakeSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EarthquakeSpell.class, remap = false)
abstract class EarthquakeSpellMixin extends AbstractSpell {
    @Shadow
    public abstract ResourceLocation getSpellResource();
    @Inject(method = "getRadius", at = @At("RETURN"), cancellable = true)
    private void setRadius(int spellLevel, LivingEntity caster, @NotNull CallbackInfoReturnable<Float> cir) {
        // The radius is only reduced. For example, 8.0 with a limit of 5 becomes 5.0.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }
    @Inject(method = "getDamage", at = @At("RETURN"), cancellable = true)
    private void newDamage(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Float> cir) {
        // 4 + 4 times the entity power multiplier, less the limit. A multiplier of 1.5 with a
        // limit of 6 gives 10 - 6 = 4.
        float damage = 4.0F + 4.0F * getEntityPowerMultiplier(caster) - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (damage > 0) {
            cir.setReturnValue(cir.getReturnValue() + damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString()));
        }
    }
}
