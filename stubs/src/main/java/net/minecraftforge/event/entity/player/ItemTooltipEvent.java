// Stand-in for Forge 47 (Minecraft 1.20.1): fired after an item's tooltip lines are built.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.eventbus.api.Event;

import org.jetbrains.annotations.Nullable;

/**
 * Extends Event, not Forge's PlayerEvent, and offers no getter for the flags or the player.
 */
public class ItemTooltipEvent extends Event {
    private final ItemStack itemStack;
    private final TooltipFlag flags;
    private final List<Component> toolTip;
    private final Player player;

    public ItemTooltipEvent(ItemStack itemStack, TooltipFlag flags, List<Component> toolTip, @Nullable Player player) {
        this.itemStack = itemStack;
        this.flags = flags;
        this.toolTip = toolTip;
        this.player = player;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public List<Component> getToolTip() {
        return toolTip;
    }
}
