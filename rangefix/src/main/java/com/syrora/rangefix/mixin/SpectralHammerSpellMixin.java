/*
 * Clamps both the radius and the depth of the spectral hammer's area to one configured maximum,
 * looked up by the spell's own resource id. Each handler takes the value the target method is
 * about to return and replaces it with the smaller of that value and the cap, so a cap above the
 * computed value changes nothing.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.evocation.SpectralHammerSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SpectralHammerSpell.class, remap = false)
abstract class SpectralHammerSpellMixin extends AbstractSpell {
    /**
     * Shadowed so the handlers can build the config key from the spell's registered id instead of
     * a fixed string.
     */
    @Shadow public abstract ResourceLocation getSpellResource();

    @Inject(method = "getRadius", at = @At("RETURN"), cancellable = true)
    private void setRadius(int spellLevel, LivingEntity caster, @NotNull CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(getSpellResource().toString())));
    }

    @Inject(method = "getDepth", at = @At("RETURN"), cancellable = true)
    private void setDepth(int spellLevel, LivingEntity caster, @NotNull CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(getSpellResource().toString())));
    }
}
