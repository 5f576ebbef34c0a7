/*
 * Limits the wall of fire's length to the configured maximum for this spell and adds damage for
 * what the cap removes. The damage handler rebuilds an uncapped figure from the level and the
 * caster's power. It then adds the excess, times the configured overflow factor, to the returned
 * damage.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.fire.WallOfFireSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = WallOfFireSpell.class, remap = false)
abstract class WallOfFireSpellMixin extends AbstractSpell {
    @Shadow public abstract ResourceLocation getSpellResource();

    @Inject(method = "getWallLength", at = @At("RETURN"), cancellable = true)
    private void setRadius(int spellLevel, LivingEntity caster, @NotNull CallbackInfoReturnable<Float> cir) {
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(getSpellResource().toString())));
    }

    @Inject(method = "getDamage", at = @At("RETURN"), cancellable = true)
    private void newDamage(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        // For example, level 4 with power multiplier 1.5 and a cap of 20 gives 10 + 18 - 20 = 8
        // overflow. Without a positive excess, the original damage is kept.
        float damage = 10f + spellLevel * 3 * getEntityPowerMultiplier(entity) - RangeFix.INSTANCE.getConfig().getMaxRange(getSpellResource().toString());
        if (damage > 0) {
            cir.setReturnValue(cir.getReturnValue() + damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(getSpellResource().toString()));
        }
    }
}
