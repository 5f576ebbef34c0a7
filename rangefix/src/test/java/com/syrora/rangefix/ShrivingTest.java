/*
 * Tests utils.handleShriving on stacks built in code. Slot and upgrade data are removed from the
 * returned stack while the input keeps them. Scrolls, spell books and stacks with nothing to
 * remove are expected to give a result for which m_41619_ holds. A preset container keeps its
 * container status with no active spells, while a plain item loses its spell data outright.
 */
package com.syrora.rangefix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrora.rangefix.api.UpgradeSlotData;
import com.syrora.rangefix.util.utils;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.IPresetSpellContainer;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.capabilities.magic.UpgradeData;
import io.redspace.ironsspellbooks.item.SpellBook;
import io.redspace.ironsspellbooks.registries.ItemRegistry;
import io.redspace.ironsspellbooks.spells.ender.TeleportSpell;
import io.redspace.ironsspellbooks.spells.fire.FireballSpell;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Shriving removes spells, slot data and upgrade data from a copy. */
class ShrivingTest {
    /**
     * A bare item that only implements IPresetSpellContainer, so the preset-container path is
     * tested with no other behaviour.
     */
    static class PresetStaff extends Item implements IPresetSpellContainer {
        PresetStaff() {
            super(new Properties());
        }
    }

    @BeforeAll
    static void load() throws Exception {
        // Fireball and teleport are registered because withSpells writes their ids into the spell
        // tag.
        TestMod.load(Map.of());
        SpellRegistry.register(new FireballSpell());
        SpellRegistry.register(new TeleportSpell());
    }

    /**
     * Writes a tag under ISpellContainer.SPELLS holding fireball 3 and teleport 1 onto a new stack
     * of the given item.
     */
    private static ItemStack withSpells(Item item) {
        ItemStack stack = new ItemStack(item);
        CompoundTag spells = new CompoundTag();
        spells.m_128405_("irons_spellbooks:fireball", 3);
        spells.m_128405_("irons_spellbooks:teleport", 1);
        stack.m_41700_(ISpellContainer.SPELLS, spells);
        return stack;
    }

    @Test
    void removesSlotAndUpgradeDataFromACopy() {
        ItemStack sword = new ItemStack(Items.f_42388_);
        UpgradeSlotData.setUpgradeData(sword, new UpgradeSlotData(2, "extra"));
        CompoundTag upgrades = new CompoundTag();
        upgrades.m_128405_("irons_spellbooks:fire_power", 1);
        sword.m_41700_(UpgradeData.UPGRADES, upgrades);

        // The asserts below show that only the result loses both kinds of data, so handleShriving
        // must work on a copy.
        ItemStack result = utils.handleShriving(sword);
        assertFalse(UpgradeSlotData.hasUpgradeData(result));
        assertFalse(UpgradeData.hasUpgradeData(result));
        assertTrue(UpgradeSlotData.hasUpgradeData(sword));
        assertTrue(UpgradeData.hasUpgradeData(sword));
    }

    @Test
    void scrollsAndItemsWithNothingToRemoveGiveEmpty() {
        assertTrue(utils.handleShriving(withSpells(ItemRegistry.SCROLL.get())).m_41619_());
        assertTrue(utils.handleShriving(new ItemStack(Items.STICK)).m_41619_());
        assertTrue(utils.handleShriving(withSpells(new SpellBook(new Item.Properties()))).m_41619_());
    }

    @Test
    void spellsAreRemovedOneByOneFromPresetContainersAndWhollyFromOthers() {
        // The staff stays a spell container but has no active spells left, so its spells are
        // removed one at a time.
        ItemStack staff = utils.handleShriving(withSpells(new PresetStaff()));
        assertTrue(ISpellContainer.isSpellContainer(staff));
        assertEquals(0, ISpellContainer.get(staff).getActiveSpells().size());

        // For an item that is not a preset container, the spell data goes entirely, leaving a
        // sword stack that is no spell container and is not m_41619_.
        ItemStack sword = utils.handleShriving(withSpells(Items.f_42388_));
        assertFalse(ISpellContainer.isSpellContainer(sword));
        assertFalse(sword.m_41619_());
    }
}
