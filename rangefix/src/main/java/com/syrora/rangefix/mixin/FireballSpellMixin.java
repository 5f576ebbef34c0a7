/*
 * Clamps the fireball radius to the maximum configured for this spell. When a figure built from
 * spell power exceeds that maximum, the excess is multiplied by the configured overflow factor and
 * added to the returned damage. Settings are looked up by the spell's resource location, so other
 * spells keep their own settings.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.fire.FireballSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FireballSpell.class, remap = false)
abstract class FireballSpellMixin extends AbstractSpell {

    @Shadow public abstract ResourceLocation getSpellResource();

    /**
     * cancellable = true is required because the handler replaces the target's return value
     * through setReturnValue.
     */
    @Inject(
            method = "getRadius",
            at = @At("RETURN"),
            cancellable = true
    )
    private void setRadius(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Integer> cir){
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }

    @Inject(
            method = "getDamage",
            at = @At("RETURN"),
            cancellable = true
    )
    private void newDamage(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Float> cir){
        // The spell power is truncated to an int before 2 is added, so a power of 2.9 counts as 2;
        // with a maximum of 3 this gives 2 + 2 - 3 = 1.
        float damage = 2 + (int) getSpellPower(spellLevel, caster) - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (damage > 0){
            // The bonus is the excess times the overflow factor; an excess of 1 with a factor of
            // 0.5 adds half a point.
            cir.setReturnValue(cir.getReturnValue() + (damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString())));
        }
    }
}
