/*
 * Stores an upgrade count and name on an item stack under the ISSUpgradeSlot key, as a nested
 * compound with an id string and an upgrades integer. getUpgradeData reads it back, setUpgradeData
 * writes or clears it, and the shared NONE instance stands for no data.
 */
package com.syrora.rangefix.api;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class UpgradeSlotData {

    public static final String Upgrades = "ISSUpgradeSlot";
    public static final String Upgrade_Key = "id";
    public static final String Upgrade_Count = "upgrades";
    /**
     * Compared by reference in setUpgradeData, so only this exact object clears the data. A new
     * UpgradeSlotData(0, "") is written as an ordinary entry.
     */
    public static final UpgradeSlotData NONE = new UpgradeSlotData(0, "");

    private final int upgrades;
    private final String upgrade_name;

    public UpgradeSlotData(int upgrades, String upgrade_name) {
        this.upgrades = upgrades;
        this.upgrade_name = upgrade_name;
    }

    public static UpgradeSlotData getUpgradeData(ItemStack itemStack) {
        if (!hasUpgradeData(itemStack)) {
            return NONE;
        } else {
            // Each read builds a new instance, so a stored entry with count 0 is never the NONE
            // object.
            CompoundTag upgrades = itemStack.m_41784_().m_128469_(Upgrades);
            int count = upgrades.m_128451_(Upgrade_Count);
            String name = upgrades.m_128461_(Upgrade_Key);
            return new UpgradeSlotData(count, name);
        }
    }

    public static boolean hasUpgradeData(ItemStack itemStack) {
        return itemStack.m_41783_() != null && itemStack.m_41783_().m_128441_(Upgrades);
    }

    public static void setUpgradeData(ItemStack itemStack, UpgradeSlotData upgradeData) {
        if (upgradeData == NONE) {
            if (hasUpgradeData(itemStack)) {
                itemStack.m_41749_(Upgrades);
            }

        } else {
            // Writes a fresh compound each time, replacing the whole previous entry rather than
            // merging into it.
            CompoundTag upgrades = new CompoundTag();
            upgrades.m_128359_(Upgrade_Key, upgradeData.upgrade_name);
            upgrades.m_128405_(Upgrade_Count, upgradeData.upgrades);
            itemStack.m_41700_(Upgrades, upgrades);
        }
    }

    public static void removeUpgradeData(ItemStack itemStack) {
        setUpgradeData(itemStack, NONE);
    }

    public int getCount() {
        return this.upgrades;
    }
}
