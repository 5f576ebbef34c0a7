/*
 * Overrides two entity classification checks in an event handler class so both return true for
 * youkai entities and players and false otherwise. Each hook runs at the target's return and
 * discards the originally computed result.
 */
package com.syrora.rangefix.mixin;

import dev.xkmc.youkaishomecoming.content.entity.youkai.YoukaiEntity;
import dev.xkmc.youkaishomecoming.events.EffectEventHandlers;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EffectEventHandlers.class, remap = false)
public class DanmakuMixin {

    /**
     * With require set to 0, the mixin still applies when this target method is absent; the hook
     * is then skipped. The handler is static because the target is.
     */
    @Inject(method = "isCharacter", at = @At("RETURN"), cancellable = true, require = 0)
    private static void isCharacterInject(LivingEntity entity, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(entity instanceof YoukaiEntity || entity instanceof Player);
    }

    /**
     * This uses the same test as isCharacter, so the two checks always agree after injection.
     */
    @Inject(method = "isFullCharacter", at = @At("RETURN"), cancellable = true, require = 0)
    private static void isFullCharacterInject(LivingEntity entity, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(entity instanceof YoukaiEntity || entity instanceof Player);
    }
}
