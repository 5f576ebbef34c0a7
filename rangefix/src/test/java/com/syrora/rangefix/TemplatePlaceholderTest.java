/*
 * Runs a SmithingMenu with the upgrade_slot_add recipe loaded from a test data pack. It checks
 * that taking the result uses up a plain template but leaves one in the
 * issrangefix:template_placeholder tag. Only the scroll is in the tag, and the recipe lists the
 * stick and the scroll under addition2.
 */
package com.syrora.rangefix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrora.rangefix.api.UpgradeSlotData;

import io.redspace.ironsspellbooks.registries.ItemRegistry;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A template tagged issrangefix:template_placeholder stays in the smithing table (SmithingMenuMixin). */
class TemplatePlaceholderTest {
    static final Item ORB = ItemRegistry.UPGRADE_ORB.get();
    static final Item SCROLL = ItemRegistry.SCROLL.get();

    @BeforeAll
    static void load() throws Exception {
        TestMod.load(Map.of());
        // addition2 holds the stick and the scroll, the two items the tests put in the template
        // slot; the orb is the addition.
        TestDataPack.load(Map.of(
                "issrangefix/tags/items/template_placeholder.json", """
                        {"values": ["irons_spellbooks:scroll"]}""",
                "test/recipes/slots.json", """
                        {"type": "issrangefix:upgrade_slot_add",
                         "addition2": [{"item": "minecraft:stick"}, {"item": "irons_spellbooks:scroll"}],
                         "addition": {"item": "irons_spellbooks:upgrade_orb"}}"""));
    }

    /** Fills a smithing table, takes the result and returns what stays in the three slots. */
    static Container takeResult(ItemStack template) {
        SmithingMenu menu = new SmithingMenu(0, new Inventory(new Player()), ContainerLevelAccess.create(Minecraft.m_91087_().f_91073_));
        // Slots 0, 1 and 2 are template, base and addition, the same order TestDataPack.inputs
        // uses.
        Container slots = menu.getInputSlots();
        slots.m_6836_(0, template);
        slots.m_6836_(1, new ItemStack(Items.f_42388_, 2));
        slots.m_6836_(2, new ItemStack(ORB, 3));
        ItemStack result = menu.createResult();
        assertSame(Items.f_42388_, result.m_41720_());
        assertTrue(UpgradeSlotData.hasUpgradeData(result));
        // Taking the result removes one base and one addition: 2 becomes 1 and 3 becomes 2.
        menu.onTake();
        assertEquals(1, slots.m_8020_(1).getCount(), "the base shrinks");
        assertEquals(2, slots.m_8020_(2).getCount(), "the addition shrinks");
        return slots;
    }

    @Test
    void aPlainTemplateIsUsedUp() {
        // The stick is not in the placeholder tag, so its template slot ends up with nothing in
        // it.
        assertTrue(takeResult(new ItemStack(Items.STICK, 1)).m_8020_(0).m_41619_());
    }

    @Test
    void aPlaceholderTemplateStays() {
        // The scroll is in the tag, so it stays in slot 0 with its count of 1 unchanged.
        Container slots = takeResult(new ItemStack(SCROLL, 1));
        assertSame(SCROLL, slots.m_8020_(0).m_41720_());
        assertEquals(1, slots.m_8020_(0).getCount());
    }
}
