// Stand-in for Youkai's Homecoming: its effect event handlers. Left alone, no entity counts as a
// character here; the mod's DanmakuMixin replaces both answers.
package dev.xkmc.youkaishomecoming.events;

import net.minecraft.world.entity.LivingEntity;

public class EffectEventHandlers {
    public static boolean isCharacter(LivingEntity entity) {
        return false;
    }

    public static boolean isFullCharacter(LivingEntity entity) {
        return false;
    }
}
