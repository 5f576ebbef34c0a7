// Stand-in for Minecraft 1.20.1 (with Forge's Rarity.create): an item's rarity and its colour.
package net.minecraft.world.item;

import net.minecraft.ChatFormatting;

/**
 * A class where Minecraft has an enum, so COMMON's toString is common, not COMMON.
 */
public class Rarity {
    public static final Rarity COMMON = new Rarity("common", ChatFormatting.WHITE);
    public static final Rarity UNCOMMON = new Rarity("uncommon", ChatFormatting.YELLOW);

    public final String name;
    public final ChatFormatting color;

    private Rarity(String name, ChatFormatting color) {
        this.name = name;
        this.color = color;
    }

    public static Rarity create(String name, ChatFormatting color) {
        return new Rarity(name, color);
    }

    @Override
    public String toString() {
        return name;
    }
}
