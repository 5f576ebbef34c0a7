/*
 * Lowers the acid orb's radius to a per-spell configured limit and raises its rend amplifier for
 * levels past that limit. Both hooks run at each return of their target, read the value about to
 * be returned and replace it. Config values are looked up by the spell's resource id string.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.nature.AcidOrbSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Because remap is false, target method names are matched as written instead of through
 * Minecraft's mapping tables.
 */
@Mixin(value = AcidOrbSpell.class, remap = false)
abstract class AcidOrbSpellMixin extends AbstractSpell {
    /**
     * Shadow binds this to the target spell's own getSpellResource, so every config lookup uses
     * the id of the spell being patched.
     */
    @Shadow
    public abstract ResourceLocation getSpellResource();

    @Inject(method = "getRadius", at = @At("RETURN"), cancellable = true)
    private void setRadius(int spellLevel, LivingEntity caster, @NotNull CallbackInfoReturnable<Float> cir) {
        // Math.min only ever lowers the radius. For example, 6.5 with a limit of 4 becomes 4.0,
        // while 3.0 stays 3.0.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }
    @Inject(method = "getRendAmplifier", at = @At("RETURN"), cancellable = true)
    private void newAmplifier(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Integer> cir) {
        // Level plus one, minus the limit, is the overflow. At level 5 with a limit of 4 that
        // gives 2, so the amplifier grows by twice the overflow damage setting; at levels up to 3
        // the original amplifier is kept.
        int damage = (spellLevel + 1 - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString()));
        if (damage > 0) {
            cir.setReturnValue(cir.getReturnValue() + damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString()));
        }
    }
}
