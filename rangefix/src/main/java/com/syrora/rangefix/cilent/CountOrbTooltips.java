/*
 * On the client, adds a line to the tooltip of each stack that utils reports as upgradeable. The
 * line shows how many upgrades the stack can still take, colored by that count measured against
 * the maximum.
 */
package com.syrora.rangefix.cilent;

import com.syrora.rangefix.util.utils;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "issrangefix",
        value = {Dist.CLIENT},
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class CountOrbTooltips {
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        List<Component> tooltip = event.getToolTip();

        if (utils.canBeUpgraded(stack)) {
            int count= utils.getCanUpgradedCount(stack);
            int maxcount= utils.getMaxUpgradedCount(stack);
            // Index min(size, 1) puts the line right after the first tooltip line, or at the start
            // of an empty list.
            tooltip.add(Math.min(tooltip.size(), 1),Component.m_237115_("issrangefix.lesscount").m_130940_(ChatFormatting.GRAY).m_7220_(Component.m_237113_(String.valueOf(count)).m_130940_(getColor(count,maxcount))));
        }
    }
private static ChatFormatting getColor( int count,int maxcount){
    // With maxcount 0 the double division yields infinity or NaN instead of throwing, and counts 0
    // and 1 are handled before percent is read. For example, 3 of 10 gives 0.3 and green, 5 of 8
    // gives 0.625 and aqua, and 8 of 10 gives gold.
    double percent = (double)count / maxcount;
    if (count == 0) {
        return ChatFormatting.GRAY;
    } else if(count == 1) {
        return ChatFormatting.DARK_RED;
    } else if (percent < 0.3) {
        return ChatFormatting.RED;
    } else if (percent >= 0.3 && percent <= 0.5) {
        return ChatFormatting.GREEN;
    } else if(count < 6){
        return ChatFormatting.AQUA;
    }else {
        return ChatFormatting.GOLD;
    }
}
}
