// Stand-in for Iron's Spells 'n Spellbooks: the upgrades applied to a stack, kept in its tag as
// "ISB_Upgrades" {upgrade id: times applied}.
package io.redspace.ironsspellbooks.capabilities.magic;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class UpgradeData {
    public static final String UPGRADES = "ISB_Upgrades";
    private final CompoundTag upgrades;

    private UpgradeData(CompoundTag upgrades) {
        this.upgrades = upgrades;
    }

    public static boolean hasUpgradeData(ItemStack stack) {
        return stack.m_41783_() != null && stack.m_41783_().m_128441_(UPGRADES);
    }

    public static UpgradeData getUpgradeData(ItemStack stack) {
        return new UpgradeData(hasUpgradeData(stack) ? stack.m_41783_().m_128469_(UPGRADES) : new CompoundTag());
    }

    public static void removeUpgradeData(ItemStack stack) {
        stack.m_41749_(UPGRADES);
    }

    public int getCount() {
        return upgrades.getAllKeys().stream().mapToInt(upgrades::m_128451_).sum();
    }
}
