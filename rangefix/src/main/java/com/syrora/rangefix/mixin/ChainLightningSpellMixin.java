/*
 * Caps the chain lightning spell's range at a per-spell configured limit and adds damage when a
 * power-based figure exceeds that limit. Both hooks run at the target's return and replace its
 * value. Limits come from config entries keyed by the spell's resource id string.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.lightning.ChainLightningSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ChainLightningSpell.class, remap = false)
abstract class ChainLightningSpellMixin extends AbstractSpell {
    @Shadow
    public abstract ResourceLocation getSpellResource();
    @Inject(method = "getRange", at = @At("RETURN"), cancellable = true)
    private void setRadius(int spellLevel, LivingEntity caster, @NotNull CallbackInfoReturnable<Float> cir) {
        // Range is lowered to the limit only when larger, so short ranges stay as computed.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }
    @Inject(method = "getDamage", at = @At("RETURN"), cancellable = true)
    private void newDamage(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        // 1 plus half the spell power, less the limit. Power 10 with a limit of 4 gives 2, adding
        // twice the overflow damage; at power 6 or lower the original damage is kept.
        float damage = 1f + getSpellPower(spellLevel, entity) * 0.5f - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (damage > 0) {
            cir.setReturnValue(cir.getReturnValue() + damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString()));
        }
    }
}
