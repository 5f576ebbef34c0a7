/*
 * Clamps the acupuncture spell's count to the configured per-spell limit and adds bonus damage
 * when a level-scaled figure exceeds that limit. The count hook has no level argument, so the same
 * cap holds at every level. The damage hook recomputes its own figure rather than reading the
 * clamped count.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.blood.AcupunctureSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AcupunctureSpell.class, remap = false)
abstract class AcupunctureSpellMixin extends AbstractSpell {
    @Shadow
    public abstract ResourceLocation getSpellResource();
    @Inject(method = "getCount", at = @At("RETURN"), cancellable = true)
    private void newRing(CallbackInfoReturnable<Integer> cir) {
        // The count can fall to the limit but never rises above the original.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }
    @Inject(method = "getDamage", at = @At("RETURN"), cancellable = true)
    private void newDamage(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        // (4 + level) times spell power, less the limit. For example, level 2 with power 1.5 gives
        // 9; a limit of 6 leaves 3, which is multiplied by the overflow damage setting.
        float damage = (4 + spellLevel) * getSpellPower(spellLevel, entity) - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (damage > 0) {
            cir.setReturnValue(cir.getReturnValueF() + damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString()));
        }
    }
}
