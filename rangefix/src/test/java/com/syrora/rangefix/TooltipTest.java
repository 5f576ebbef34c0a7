package com.syrora.rangefix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syrora.rangefix.api.UpgradeSlotData;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The remaining-upgrades line, coloured by how many are left. */
class TooltipTest {
    @BeforeAll
    static void load() throws Exception {
        TestMod.load(Map.of());
    }

    /** A golden helmet (3 + 2 upgrades) with extra slots on the stack and upgrades applied. */
    private static Component countLine(int extraSlots, int applied) {
        ItemStack helmet = new ItemStack(Items.GOLDEN_HELMET);
        if (extraSlots > 0) UpgradeSlotData.setUpgradeData(helmet, new UpgradeSlotData(extraSlots, "extra"));
        CompoundTag upgrades = new CompoundTag();
        upgrades.m_128405_("irons_spellbooks:fire_power", applied);
        // Upgrades are written straight under the ISB_Upgrades key, as one upgrade type set to the
        // applied count.
        helmet.m_41700_("ISB_Upgrades", upgrades);
        List<Component> tooltip = helmet.getTooltipLines(null, TooltipFlag.NORMAL);
        assertEquals("issrangefix.lesscount", tooltip.get(1).getKey());
        return tooltip.get(1).getSiblings().get(0);
    }

    @Test
    void remainingCountLineAndItsColour() {
        // Applying 5 of the 3 + 2 slots leaves 0, shown in grey; applying 4 leaves 1, shown in
        // dark red.
        Component none = countLine(0, 5);
        assertEquals("0", none.getString());
        assertEquals(ChatFormatting.GRAY, none.getStyle());
        assertEquals(ChatFormatting.DARK_RED, countLine(0, 4).getStyle());
        // 5 extra slots make 10 in all: applying 8 leaves 2 in red, and applying 6 leaves 4 in
        // green.
        Component low = countLine(5, 8);
        assertEquals("2", low.getString());
        assertEquals(ChatFormatting.RED, low.getStyle());
        assertEquals(ChatFormatting.GREEN, countLine(5, 6).getStyle());
        // With nothing applied every slot is left: 5 shows in aqua and 10 in gold.
        assertEquals(ChatFormatting.AQUA, countLine(0, 0).getStyle());
        assertEquals(ChatFormatting.GOLD, countLine(5, 0).getStyle());
    }

    @Test
    void itemsThatCannotBeUpgradedGetNoLine() {
        // A stick gets only its single line, with no count line added.
        assertEquals(1, new ItemStack(Items.STICK).getTooltipLines(null, TooltipFlag.NORMAL).size());
    }
}
