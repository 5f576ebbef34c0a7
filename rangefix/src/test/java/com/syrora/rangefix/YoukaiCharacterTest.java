/*
 * Asks both character checks about a YoukaiEntity, a Player and a plain LivingEntity. The methods
 * as written return false for every entity, so the first two passing both checks shows that the
 * mod's change to them has taken effect.
 */
package com.syrora.rangefix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.xkmc.youkaishomecoming.content.entity.youkai.YoukaiEntity;
import dev.xkmc.youkaishomecoming.events.EffectEventHandlers;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

/** DanmakuMixin makes a youkai or a player a character, and nothing else. */
class YoukaiCharacterTest {
    @Test
    void onlyYoukaiAndPlayersAreCharacters() {
        for (LivingEntity character : new LivingEntity[] {new YoukaiEntity(), new Player()}) {
            // The class name in the message tells which entity failed.
            assertTrue(EffectEventHandlers.isCharacter(character), character.getClass().getSimpleName());
            assertTrue(EffectEventHandlers.isFullCharacter(character), character.getClass().getSimpleName());
        }
        assertFalse(EffectEventHandlers.isCharacter(new LivingEntity()));
        assertFalse(EffectEventHandlers.isFullCharacter(new LivingEntity()));
    }
}
