// Stand-in for Minecraft 1.20.1: a menu that combines its input slots into one result.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * Ignores the menu type and container id, which Minecraft passes on to AbstractContainerMenu.
 */
public abstract class ItemCombinerMenu {
    protected final Container f_39769_ = new SimpleContainer(3);
    protected final ContainerLevelAccess access;
    protected final Player player;

    public ItemCombinerMenu(MenuType<?> menuType, int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        this.access = access;
        this.player = playerInventory.player;
    }

    public Container getInputSlots() {
        return f_39769_;
    }
}
