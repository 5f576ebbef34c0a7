// Stand-in for Minecraft 1.20.1: the kind of a container menu.
package net.minecraft.world.inventory;

public class MenuType<T> {
    public static final MenuType<SmithingMenu> SMITHING = new MenuType<>();
}
