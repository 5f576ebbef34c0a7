// Stand-in for Minecraft 1.20.1: the few vanilla items the mod and the stand-in host use. The host
// puts them in the item registry under their vanilla ids.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item f_42388_ = new SwordItem(new Item.Properties());
    public static final Item GOLDEN_HELMET = new ArmorItem(new Item.Properties());
    public static final Item GOLDEN_CHESTPLATE = new ArmorItem(new Item.Properties());
    public static final Item GOLDEN_LEGGINGS = new ArmorItem(new Item.Properties());
    public static final Item GOLDEN_BOOTS = new ArmorItem(new Item.Properties());
    public static final Item IRON_AXE = new AxeItem(new Item.Properties());
    public static final Item STICK = new Item(new Item.Properties());
    public static final Item SMITHING_TABLE = Blocks.f_50625_.m_5456_();
}
