// Stand-in for Minecraft 1.20.1: the smithing table block.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50625_ = new Block();
}
