/*
 * Writes the upgrade rules to ISSUpgradeConfig.json and checks utils against them: which stacks
 * can be upgraded, and how many upgrades a stack may hold and has left. One test sets
 * disable_change to true by rewriting the file and building a new UpgradeTypeConfig from it. It
 * then writes false back in a finally block, so the other test sees the first rules whatever order
 * the tests run in.
 */
package com.syrora.rangefix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrora.rangefix.api.UpgradeSlotData;
import com.syrora.rangefix.configs.UpgradeTypeConfig;
import com.syrora.rangefix.util.tags;
import com.syrora.rangefix.util.utils;

import java.nio.file.Files;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Which items can be upgraded, their most upgrades and those left. */
class UpgradeRulesTest {
    private static final String RULES = """
            {"disable_change": %s, "special_slot": {"minecraft:golden_helmet": 2},
             "upgradeWhitelist": ["minecraft:stick"], "upgradeBlacklist": ["minecraft:diamond_sword"]}""";

    @BeforeAll
    static void load() throws Exception {
        TestMod.load(Map.of("ISSUpgradeConfig.json", RULES.formatted(false)));
        // Golden boots go into the CantUpgrade tag here, so the boots check below is refused even
        // though no rule in the JSON names them.
        ItemTags.getValues(tags.CantUpgrade).add(Items.GOLDEN_BOOTS);
    }

    @Test
    void whichItemsCanBeUpgraded() throws Exception {
        assertTrue(utils.canBeUpgraded(new ItemStack(Items.IRON_AXE)));
        assertTrue(utils.canBeUpgraded(new ItemStack(Items.GOLDEN_HELMET)));
        assertTrue(utils.canBeUpgraded(new ItemStack(Items.STICK)));
        assertFalse(utils.canBeUpgraded(new ItemStack(Items.f_42388_)));
        assertFalse(utils.canBeUpgraded(new ItemStack(Items.GOLDEN_BOOTS)));
        assertFalse(utils.canBeUpgraded(ItemStack.f_41583_));
        try {
            Files.writeString(TestMod.CONFIG.resolve("ISSUpgradeConfig.json"), RULES.formatted(true));
            new UpgradeTypeConfig(TestMod.CONFIG.resolve("ISSUpgradeConfig.json"));
            assertFalse(utils.canBeUpgraded(new ItemStack(Items.IRON_AXE)));
            assertFalse(utils.canBeUpgraded(new ItemStack(Items.STICK)));
            assertTrue(utils.canBeUpgraded(new ItemStack(Items.GOLDEN_HELMET)));
            // With disable_change true the helmet gets 3, against 5 under false with the same
            // special_slot entry.
            assertEquals(3, utils.getMaxUpgradedCount(new ItemStack(Items.GOLDEN_HELMET)));
        } finally {
            Files.writeString(TestMod.CONFIG.resolve("ISSUpgradeConfig.json"), RULES.formatted(false));
            new UpgradeTypeConfig(TestMod.CONFIG.resolve("ISSUpgradeConfig.json"));
        }
    }

    @Test
    void mostUpgradesAndThoseLeft() {
        ItemStack helmet = new ItemStack(Items.GOLDEN_HELMET);
        assertEquals(5, utils.getMaxUpgradedCount(helmet));
        assertEquals(3, utils.getMaxUpgradedCount(new ItemStack(Items.GOLDEN_CHESTPLATE)));
        UpgradeSlotData.setUpgradeData(helmet, new UpgradeSlotData(2, "extra"));
        // Worked number: 5 from the rules plus 2 from the added slot data gives 7.
        assertEquals(7, utils.getMaxUpgradedCount(helmet));
        CompoundTag upgrades = new CompoundTag();
        upgrades.m_128405_("irons_spellbooks:fire_power", 8);
        helmet.m_41700_("ISB_Upgrades", upgrades);
        // Eight fire_power upgrades stored against a maximum of 7 leave 7 - 8 = -1; the count goes
        // negative rather than stopping at zero.
        assertEquals(-1, utils.getCanUpgradedCount(helmet));
    }
}
