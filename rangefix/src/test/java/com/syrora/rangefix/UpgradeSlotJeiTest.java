/*
 * Loads the mod with no config, plus a data pack holding a no_upgrade tag and one upgrade_slot_add
 * recipe, then starts a JeiHost and checks what it was given. One test checks the category's
 * title, its smithing-table catalyst and its single recipe, and that the same recipe is listed but
 * hidden under JEI's smithing type. The others lay the recipe out with and without a focus and
 * check the four slots: template, valid bases, addition, and outputs that follow the bases one for
 * one.
 */
package com.syrora.rangefix;

import static mezz.jei.api.recipe.RecipeIngredientRole.INPUT;
import static mezz.jei.api.recipe.RecipeIngredientRole.OUTPUT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrora.rangefix.api.UpgradeSlotData;
import com.syrora.rangefix.jei.RangeFixJeiPlugin;
import com.syrora.rangefix.recipe.UpgradeSlotAddRecipe;

import io.redspace.ironsspellbooks.registries.ItemRegistry;

import java.util.List;
import java.util.Map;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.RecipeType;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubhost.JeiHost;

/** The JEI upgrade-slot category and its layouts; the recipes hidden from vanilla smithing. */
class UpgradeSlotJeiTest {
    static final RecipeType<UpgradeSlotAddRecipe> TYPE = RangeFixJeiPlugin.UPGRADE_SLOT_TYPE;
    /**
     * Filled once by load and shared by every test.
     */
    static JeiHost jei;
    static UpgradeSlotAddRecipe recipe;

    @BeforeAll
    static void load() throws Exception {
        TestMod.load(Map.of());
        // Valid bases: helmet and sword (stick not upgradeable, chestplate blacklisted, leggings no_upgrade).
        TestDataPack.load(Map.of(
                "issrangefix/tags/items/no_upgrade.json", """
                        {"values": ["minecraft:golden_leggings"]}""",
                "test/recipes/jei_slots.json", """
                        {"type": "issrangefix:upgrade_slot_add",
                         "addition2": {"item": "minecraft:stick"},
                         "addition": {"item": "irons_spellbooks:upgrade_orb"},
                         "whitelist": [{"item": "minecraft:golden_helmet"}, {"item": "minecraft:stick"},
                                       {"item": "minecraft:golden_chestplate"}, {"item": "minecraft:golden_leggings"},
                                       {"item": "minecraft:diamond_sword"}],
                         "blacklist": {"item": "minecraft:golden_chestplate"},
                         "count": 3, "name": "jei_slots"}"""));
        // The recipe id joins the folder and file name: test/recipes/jei_slots.json becomes
        // test:jei_slots.
        recipe = TestDataPack.recipe("test:jei_slots");
        jei = JeiHost.start();
    }

    /**
     * Reduces each stack to its Item, so lists compare by item regardless of count.
     */
    static List<Item> items(JeiHost.Slot slot) {
        return slot.stacks().stream().map(ItemStack::m_41720_).toList();
    }

    /** Each output is a single one of the bases carrying the recipe's slot data. */
    static void assertOutputsFollowBases(JeiHost.Slot bases, JeiHost.Slot outputs) {
        // Outputs match bases item for item and in the same order, so each base has exactly one
        // output.
        assertEquals(items(bases), items(outputs));
        for (ItemStack output : outputs.stacks()) {
            assertEquals(1, output.getCount());
            // 3 is the recipe's count field.
            assertEquals(3, UpgradeSlotData.getUpgradeData(output).getCount());
        }
    }

    @Test
    void categoryHasCatalystTitleAndRecipesHiddenFromSmithing() {
        var category = jei.categories.get(TYPE);
        assertEquals("gui.issrangefix.category.upgrade_slot", category.getTitle().getKey());
        assertEquals(List.of(Items.SMITHING_TABLE), jei.catalysts.get(TYPE).stream().map(ItemStack::m_41720_).toList());
        assertEquals(List.of(recipe), jei.recipes.get(TYPE));
        // JEI lists every smithing recipe under SMITHING; this one is hidden there.
        assertTrue(jei.recipes.get(RecipeTypes.SMITHING).contains(recipe));
        // The hidden list under SMITHING holds this recipe and nothing else.
        assertEquals(List.of(recipe), jei.hidden.get(RecipeTypes.SMITHING));
        assertFalse(jei.shown(RecipeTypes.SMITHING).contains(recipe));
    }

    @Test
    void layoutShowsTemplateValidBasesAdditionAndOutputs() {
        // No focus, so every valid base is shown.
        List<JeiHost.Slot> slots = jei.layout(TYPE, recipe, null);
        assertEquals(List.of(INPUT, INPUT, INPUT, OUTPUT), slots.stream().map(JeiHost.Slot::role).toList());
        assertEquals(List.of(Items.STICK), items(slots.get(0)));
        // Bases keep the whitelist's order, with the helmet first.
        assertEquals(List.of(Items.GOLDEN_HELMET, Items.f_42388_), items(slots.get(1)));
        assertEquals(List.of(ItemRegistry.UPGRADE_ORB.get()), items(slots.get(2)));
        assertOutputsFollowBases(slots.get(1), slots.get(3));
    }

    @Test
    void focusOnAValidBaseNarrowsTheBases() {
        // A focus stack of five still yields outputs of one each, as the shared check asserts.
        List<JeiHost.Slot> slots = jei.layout(TYPE, recipe, new ItemStack(Items.f_42388_, 5));
        assertEquals(List.of(Items.f_42388_), items(slots.get(1)));
        assertOutputsFollowBases(slots.get(1), slots.get(3));
        // A focus on an item that isn't a valid base leaves every base shown.
        List<JeiHost.Slot> unfocused = jei.layout(TYPE, recipe, new ItemStack(Items.GOLDEN_CHESTPLATE));
        assertEquals(List.of(Items.GOLDEN_HELMET, Items.f_42388_), items(unfocused.get(1)));
    }
}
