/*
 * Caps the annihilation spell's range at a per-spell configured limit and turns the surplus of a
 * level-based figure into extra damage. Each hook runs at the target's return and replaces its
 * value, with config keyed by the spell's resource id.
 */
package com.syrora.rangefix.mixin;

import com.gametechbc.traveloptics.spells.fire.AnnihilationSpell;
import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AnnihilationSpell.class, remap = false)
abstract class AnnihilationSpellMixin extends AbstractSpell {
    @Shadow
    public abstract ResourceLocation getSpellResource();

    @Inject(method = "getRange", at = @At("RETURN"), cancellable = true)
    private void setRadius(int level, CallbackInfoReturnable<Float> cir) {
        // A range already under the limit passes through unchanged; a larger one is cut to the
        // limit.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }
    @Inject(method = "getDamage", at = @At("RETURN"), cancellable = true)
    private void newDamage(int spellLevel, LivingEntity caster, CallbackInfoReturnable<Float> cir) {
        // The figure is 25 plus 5 per level, computed in int and widened to float on assignment,
        // less the limit. At level 3 with a limit of 30 that is 40 - 30 = 10, added as 10 times
        // the overflow damage.
        float damage = 25 + spellLevel * 5 - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (damage > 0) {
            cir.setReturnValue(cir.getReturnValue() + damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString()));
        }
    }
}
