/*
 * Loads one ISSUpgrade.json before any test and checks what the mod builds from it. The first test
 * expects the iss_orb tab to list one orb per entry that has a type, in the order written, each
 * named after its entry plus _upgrade_orb. The second expects an Iron's Spells upgrade type for
 * each such entry, carrying the attribute, operation and amount from the JSON and that entry's
 * orb.
 */
package com.syrora.rangefix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.redspace.ironsspellbooks.item.armor.UpgradeType;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** ISSUpgrade.json entries become orb items in the tab and Iron's Spells upgrade types. */
class UpgradeOrbTest {
    @BeforeAll
    static void load() throws Exception {
        // The operation is spelled in lower case for health and in upper case for mystery, and
        // health still reads as MULTIPLY_BASE below. The note entry is a bare string, not an
        // object, so it yields neither an orb nor an upgrade type.
        TestMod.load(Map.of("ISSUpgrade.json", """
                {"health": {"type": "minecraft:generic.max_health", "operation": "multiply_base", "amount": 0.5, "glow": true},
                 "mystery": {"type": "othermod:unknown", "operation": "ADDITION", "amount": 2},
                 "note": "no type, no orb"}"""));
    }

    @Test
    void entriesBecomeOrbsInTheTab() {
        List<ItemStack> tab = Registries.f_279569_.getValue(RangeFix.id("iss_orb")).getDisplayItems();
        assertEquals(List.of(RangeFix.id("health_upgrade_orb"), RangeFix.id("mystery_upgrade_orb")),
                tab.stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_())).toList());
        ItemStack health = tab.get(0);
        ItemStack mystery = tab.get(1);
        assertTrue(health.m_41720_().m_5812_(health));
        assertFalse(mystery.m_41720_().m_5812_(mystery));
        // Mystery sets no glow; its rarity is UNCOMMON, while health's rarity isn't checked.
        assertSame(Rarity.UNCOMMON, mystery.m_41720_().getRarity());
        List<Component> tooltip = mystery.getTooltipLines(null, TooltipFlag.NORMAL);
        assertEquals("tooltip.irons_spellbooks.upgrade_tooltip", tooltip.get(tooltip.size() - 1).getKey());
    }

    @Test
    void commonSetupPutsUpgradeTypesIntoIronsSpells() {
        UpgradeType health = UpgradeType.getUpgrade(RangeFix.id("health")).orElseThrow();
        assertSame(Attributes.MAX_HEALTH, health.getAttribute());
        assertEquals(AttributeModifier.Operation.MULTIPLY_BASE, health.getOperation());
        assertEquals(0.5f, health.getAmountPerUpgrade());
        Item orb = ForgeRegistries.ITEMS.getValue(RangeFix.id("health_upgrade_orb"));
        assertSame(orb, health.getContainerItem().orElseThrow().get());

        UpgradeType mystery = UpgradeType.getUpgrade(RangeFix.id("mystery")).orElseThrow();
        // Even with the type othermod:unknown the upgrade type exists, and its attribute comes out
        // as Attributes.f_22284_.
        assertSame(Attributes.f_22284_, mystery.getAttribute());
        assertEquals(2f, mystery.getAmountPerUpgrade());
        assertFalse(UpgradeType.getUpgrade(RangeFix.id("note")).isPresent());
        // An id that no entry names gives no upgrade type.
        assertFalse(UpgradeType.getUpgrade(ResourceLocation.parse("issrangefix:armor")).isPresent());
    }
}
