/*
 * Decides whether an item stack may take upgrades and how many, combining ServerConfigs lists, the
 * mod's JSON settings in UpgradeTypeConfig.config and the no_upgrade item tag. getCanUpgradedCount
 * subtracts the upgrades already applied (UpgradeData) from getMaxUpgradedCount, which starts at
 * ServerConfigs.MAX_UPGRADES, adds a per-item "special_slot" bonus unless "disable_change" is set,
 * then adds any UpgradeSlotData count. handleShriving works on a copy, stripping spells,
 * upgrade-slot data and upgrade data, and returns ItemStack.f_41583_ for scrolls or when nothing
 * was removed.
 */
package com.syrora.rangefix.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.syrora.rangefix.api.UpgradeSlotData;
import com.syrora.rangefix.configs.UpgradeTypeConfig;

import io.redspace.ironsspellbooks.api.spells.IPresetSpellContainer;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.capabilities.magic.UpgradeData;
import io.redspace.ironsspellbooks.config.ServerConfigs;
import io.redspace.ironsspellbooks.item.CastingItem;
import io.redspace.ironsspellbooks.item.SpellBook;
import io.redspace.ironsspellbooks.item.UniqueItem;
import io.redspace.ironsspellbooks.registries.ItemRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class utils {
    public static boolean canBeUpgraded(ItemStack stack) {
        if (stack.m_41619_())return false;
        Item item = stack.m_41720_();
        // 检查物品是否在黑名单中
        if (stack.m_204117_(tags.CantUpgrade)) {
            return false;
        }
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);

        if (null == key) return false;
        // Config entries are compared against the full "namespace:path" form of the registry key.
        String s = key.toString();
        // Both keys must exist in the config: a missing key gives null from get and the call then
        // fails.
        JsonArray upgradeWhitelist = UpgradeTypeConfig.config.get("upgradeWhitelist").getAsJsonArray();
        JsonArray upgradeBlacklist = UpgradeTypeConfig.config.get("upgradeBlacklist").getAsJsonArray();
        //使用for循环，如果有相同再break
        boolean inWhitelist = false;
        for (JsonElement e: upgradeWhitelist) {
            if (e.getAsString().equals(s)) {
                inWhitelist = true;
                break;
            }
        }
        boolean inBlacklist = false;
        for (JsonElement e: upgradeBlacklist) {
            if (e.getAsString().equals(s)) {
                inBlacklist = true;
                break;
            }
        }
        boolean canBeUpgraded = false;
        if (item instanceof SwordItem || item instanceof AxeItem || inWhitelist) canBeUpgraded = true;
        // With "disable_change" set, the sword/axe and config whitelist grants and the config
        // blacklist are all ignored, leaving only the ServerConfigs lists and item-type checks;
        // e.g. a plain sword is upgradable when it is off but not when it is on.
        if (UpgradeTypeConfig.config.get("disable_change").getAsBoolean()) canBeUpgraded = false;
        else {
            if (inBlacklist) return false;
        }
        // The ServerConfigs blacklist vetoes every other grant, including spell books, armor and
        // casting items.
        return !ServerConfigs.UPGRADE_BLACKLIST_ITEMS.contains(item) && (stack.m_41720_() instanceof SpellBook || stack.m_41720_() instanceof ArmorItem || stack.m_41720_() instanceof CastingItem || ServerConfigs.UPGRADE_WHITELIST_ITEMS.contains(item) || canBeUpgraded);
    }


    /**
     * The result can be negative when more upgrades were applied than the current maximum, e.g.
     * maximum 3 with 4 applied gives -1.
     */
    public static int getCanUpgradedCount(ItemStack stack) {
        UpgradeData upgradeData = UpgradeData.getUpgradeData(stack);
        int upgradedCount = upgradeData.getCount();
        return getMaxUpgradedCount(stack) - upgradedCount;
    }

    public static int getMaxUpgradedCount(ItemStack stack) {
        int maxUpgradedCount = ServerConfigs.MAX_UPGRADES.get();
        // This early return also skips the UpgradeSlotData bonus below.
        if (UpgradeTypeConfig.config.get("disable_change").getAsBoolean()) return ServerConfigs.MAX_UPGRADES.get();
        else {
            // Example: MAX_UPGRADES 3 and a special_slot entry of 2 gives 5; an UpgradeSlotData
            // count of 1 then makes 6.
            if (UpgradeTypeConfig.config.getAsJsonObject("special_slot").has(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())))) maxUpgradedCount = ServerConfigs.MAX_UPGRADES.get() + UpgradeTypeConfig.config.getAsJsonObject("special_slot").get(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()))).getAsInt();
        }
        if (UpgradeSlotData.hasUpgradeData(stack)) {
            maxUpgradedCount += UpgradeSlotData.getUpgradeData(stack).getCount();
        }
        return  maxUpgradedCount;
    }

    /**
     * 处理净化（Shriving）逻辑：移除法术与升级数据
     * @param baseStack 待处理的基础物品堆
     * @return 处理后的ItemStack，若无需操作则返回空堆
     */
    public static ItemStack handleShriving(ItemStack baseStack) {
        // Working on a copy leaves baseStack unchanged.
        ItemStack result = baseStack.m_41777_();
        if (result.m_150930_(ItemRegistry.SCROLL.get())) {
            return ItemStack.f_41583_;
        }

        boolean modified = false;

        // 处理法术容器移除
        if (ISpellContainer.isSpellContainer(result) && !(result.m_41720_() instanceof SpellBook) && !(result.m_41720_() instanceof UniqueItem)) {
            // Preset containers have each active spell removed through the container; any other
            // container loses its whole "ISB_Spells" tag.
            if (result.m_41720_() instanceof IPresetSpellContainer) {
                var container = ISpellContainer.get(result);
                container.getActiveSpells().forEach(spellData -> {
                    container.removeSpell(spellData.getSpell(),result);
                });
            } else result.m_41749_("ISB_Spells");
            modified = true;
        }

        // 处理升级槽位数据移除
        if (UpgradeSlotData.hasUpgradeData(result)) {
            UpgradeSlotData.removeUpgradeData(result);
            modified = true;
        }

        // 处理升级数据移除
        if (UpgradeData.hasUpgradeData(result)) {
            UpgradeData.removeUpgradeData(result);
            modified = true;
        }

        // Returning ItemStack.f_41583_ when nothing was stripped lets callers tell "no change"
        // apart from a result.
        return modified ? result : ItemStack.f_41583_;
    }
}
