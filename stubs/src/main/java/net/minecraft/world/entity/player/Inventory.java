// Stand-in for Minecraft 1.20.1: a player's inventory, here only as the way to its player.
package net.minecraft.world.entity.player;

public class Inventory {
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }
}
