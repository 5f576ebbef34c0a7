/*
 * Limits the eroding boulder spell's radius to a per-spell maximum read from the mod config by the
 * spell's resource id, and turns range cut off by that limit into bonus damage. Both hooks run
 * when the original method returns and only adjust the value it computed.
 */
package com.syrora.rangefix.mixin;

import com.gametechbc.gtbcs_geomancy_plus.spells.geo.ErodingBoulderSpell;
import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ErodingBoulderSpell.class, remap = false)
abstract class ErodingBoulderSpellMixin extends AbstractSpell {
    @Shadow
    public abstract ResourceLocation getSpellResource();

    @Inject(method = "getRadius", at = @At(value = "RETURN"), cancellable = true)
    private void setRadius(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Integer> cir) {
        // The config cap is used only when it is smaller, so a radius already inside it passes
        // through unchanged.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }

    @Inject(method = "getDamage", at = @At(value = "RETURN"), cancellable = true)
    private void newDamage(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        // Spell power is truncated before use: power 7.9 with a cap of 6 gives 2 + 7 - 6 = 3,
        // adding three times the configured overflow damage; zero or less leaves the damage as it
        // was.
        var overflow = 2 + (int) this.getSpellPower(spellLevel, entity) - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (overflow > 0) {
            cir.setReturnValue(cir.getReturnValue() + overflow * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString()));
        }
    }
}
