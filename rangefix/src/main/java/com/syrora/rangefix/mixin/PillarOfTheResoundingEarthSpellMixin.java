/*
 * Caps the shockwave radius of the resounding earth pillar spell at the configured per-spell
 * maximum, and adds damage for each unit by which a size derived from the spell level exceeds it.
 * Both hooks act on the value the original method returns.
 */
package com.syrora.rangefix.mixin;

import com.gametechbc.gtbcs_geomancy_plus.spells.geo.PillarOfTheResoundingEarthSpell;
import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PillarOfTheResoundingEarthSpell.class, remap = false)
abstract class PillarOfTheResoundingEarthSpellMixin extends AbstractSpell {
    @Shadow
    public abstract ResourceLocation getSpellResource();

    @Inject(method = "getShockwaveRadius", at = @At(value = "RETURN"), cancellable = true)
    private void setRadius(int spellLevel, CallbackInfoReturnable<Float> cir) {
        // The float radius is compared with the cap, so with a cap of 5 a returned 6.5 becomes 5.0
        // while 4.5 stays 4.5.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));

    }

    @Inject(method = "getDamage", at = @At(value = "RETURN"), cancellable = true)
    private void newDamage(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        // Overflow uses 4 plus the spell level rather than the returned radius: level 5 with a cap
        // of 6 gives 3 units of overflow damage.
        var overflow = 4 + spellLevel - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        if (overflow > 0) {
            cir.setReturnValue(cir.getReturnValue() + overflow * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString()));
        }
    }
}
