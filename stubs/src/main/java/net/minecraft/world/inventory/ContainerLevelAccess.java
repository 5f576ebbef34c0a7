// Stand-in for Minecraft 1.20.1: the level a menu's block stands in.
package net.minecraft.world.inventory;

import net.minecraft.world.level.Level;

public class ContainerLevelAccess {
    public final Level level;

    private ContainerLevelAccess(Level level) {
        this.level = level;
    }

    public static ContainerLevelAccess create(Level level) {
        return new ContainerLevelAccess(level);
    }
}
