// Stand-in for Minecraft 1.20.1: the item class that upgrade rules test for.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public SwordItem(Properties properties) {
        super(properties);
    }
}
