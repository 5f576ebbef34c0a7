/*
 * Caps the sonic boom spell's range at the configured maximum and turns the reach the cap removes
 * into extra damage. Both handlers run when the target method returns, so each reads the computed
 * result from the callback and replaces it.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.eldritch.SonicBoomSpell;

import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SonicBoomSpell.class, remap = false)
abstract class SonicBoomSpellMixin extends AbstractSpell {
    @Inject(method = "getRange", at = @At("RETURN"), cancellable = true)
    private static void setRadius(int spellLevel, LivingEntity caster, @NotNull CallbackInfoReturnable<Float> cir) {
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange("irons_spellbooks:sonic_boom")));
    }

    @Inject(method = "getDamage", at = @At("RETURN"), cancellable = true)
    private void newDamage(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        // The uncapped reach is recomputed as 15 plus 5 per level. For example, level 3 with a max
        // range of 20 gives 30 - 20 = 10 overflow.
        float damage = 15 + 5 * spellLevel - RangeFix.INSTANCE.getConfig().getMaxRange("irons_spellbooks:sonic_boom");
        // Only a positive overflow adds damage, so a cast the cap does not reach keeps its
        // original damage.
        if (damage > 0) {
            cir.setReturnValue(cir.getReturnValue() + damage * RangeFix.INSTANCE.getConfig().getOverflowDamage("irons_spellbooks:sonic_boom"));
        }
    }
}
