/*
 * Limits the number of rings the tremor spike spell produces to the configured per-spell maximum,
 * and pays back rings lost to that cap as extra damage computed from the spell level.
 */
package com.syrora.rangefix.mixin;

import com.gametechbc.gtbcs_geomancy_plus.spells.geo.TremorSpikeSpell;
import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = TremorSpikeSpell.class, remap = false)
abstract class TremorSpikeSpellMixin extends AbstractSpell {
    @Shadow
    public abstract ResourceLocation getSpellResource();

    @Inject(method = "getRingCount", at = @At(value = "RETURN"), cancellable = true)
    private void setRadius(int spellLevel, CallbackInfoReturnable<Integer> cir) {
        // Only lowers the count: with a cap of 4, a returned 6 becomes 4 and a returned 3 stays 3.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }

    @Inject(method = "getDamage", at = @At(value = "RETURN"), cancellable = true)
    private void newDamage(LivingEntity entity, int spellLevel, CallbackInfoReturnable<Float> cir) {
        // Float division keeps half levels, so overflow can be fractional: level 5 gives 2 + 2.5 =
        // 4.5, and a cap of 3 adds 1.5 times the overflow damage.
        var overflow = 2 + spellLevel / 2f - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (overflow > 0) {
            cir.setReturnValue(cir.getReturnValue() + overflow * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString()));
        }
    }
}
