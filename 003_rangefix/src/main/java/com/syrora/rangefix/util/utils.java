package com.syrora.rangefix.util;

import io.redspace.ironsspellbooks.config.ServerConfigs;
import io.redspace.ironsspellbooks.item.CastingItem;
import io.redspace.ironsspellbooks.item.SpellBook;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class utils {
    public static boolean canBeUpgraded(ItemStack stack) {
        Item item = stack.m_41720_();
        // 检查物品是否在黑名单中
        if (stack.m_204117_(tags.CantUpgrade)) {
            return false;
        }
        // Config blacklist is checked before the type and whitelist tests, so listing an item here
        // blocks it even if it is armor or a spell book.
        if(ServerConfigs.UPGRADE_BLACKLIST_ITEMS.contains(item))
            return false;
        // Spell books, armor and casting items qualify by type alone; other items qualify only
        // through the config whitelist.
        return
            (
                stack.m_41720_() instanceof SpellBook // 符合魔法书
                || stack.m_41720_() instanceof ArmorItem // 防具
                || stack.m_41720_() instanceof CastingItem // 铁魔法施法类武器
                || ServerConfigs.UPGRADE_WHITELIST_ITEMS.contains(item) // 匹配配置文件中的白名单物品
            );
    }
}
