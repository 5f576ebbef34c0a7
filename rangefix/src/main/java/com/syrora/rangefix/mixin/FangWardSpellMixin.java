/*
 * Caps the spell's ring count at a per-spell configured maximum and turns rings cut off by that
 * cap into extra damage. Both handlers run where the target methods return, read the value they
 * computed and replace it. Config lookups use the spell's resource location string as the key, so
 * each spell has its own limit and overflow factor.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.RangeFix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.evocation.FangWardSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FangWardSpell.class, remap = false)
abstract class FangWardSpellMixin extends AbstractSpell {

    /**
     * Shadowed so the handlers can call the target spell's own getSpellResource, which supplies
     * the config key.
     */
    @Shadow public abstract ResourceLocation getSpellResource();

    @Inject(
            method = "getRings",
            at = @At("RETURN"),
            cancellable = true
    )
    private void newRing(CallbackInfoReturnable<Integer> cir){
        // Counts already within the limit are left as they are; for example, 5 rings with a
        // maximum of 3 become 3.
        cir.setReturnValue(Math.min(cir.getReturnValue(), RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString())));
    }

    @Inject(
            method = "getDamage",
            at = @At("RETURN"),
            cancellable = true
    )
    private void newDamage(int spellLevel, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        // This is a level-based figure minus the limit: at level 7 with a maximum of 3 it is 2 +
        // (6 / 3) - 3 = 1.
        float damage = 2.0f + ((spellLevel - 1) / 3.0f) - RangeFix.INSTANCE.getConfig().getMaxRange(this.getSpellResource().toString());
        // At zero or below nothing was cut, so the damage the spell computed is kept unchanged.
        if (damage > 0) {
            cir.setReturnValue(cir.getReturnValueF() + (damage * RangeFix.INSTANCE.getConfig().getOverflowDamage(this.getSpellResource().toString())));
        }
    }
}
