/*
 * Helpers for tests that need data pack content. load writes JSON files into a fresh folder and
 * loads that folder. recipe finds a loaded recipe by id, and inputs fills a three-slot container.
 */
package com.syrora.rangefix;

import com.syrora.rangefix.recipe.UpgradeSlotAddRecipe;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

import stubhost.DataPack;

/** Writes data pack files (path under data/ to JSON) into a new folder and loads it. */
public class TestDataPack {
    public static void load(Map<String, String> files) throws Exception {
        // Each call makes a new temp folder under the working directory, so an earlier pack is
        // never overwritten.
        Path pack = Files.createTempDirectory(Path.of(""), "datapack");
        for (var file : files.entrySet()) {
            Path path = pack.resolve("data").resolve(file.getKey());
            // Keys may hold subfolders, e.g. test/recipes/slots.json, so parent folders are
            // created first.
            Files.createDirectories(path.getParent());
            Files.writeString(path, file.getValue());
        }
        DataPack.load(pack);
    }

    /** The loaded smithing recipe with this id. */
    public static UpgradeSlotAddRecipe recipe(String id) {
        // No matching id throws NoSuchElementException, and a match of another recipe class fails
        // the cast.
        return (UpgradeSlotAddRecipe) Minecraft.m_91087_().f_91073_.m_7465_().m_44013_(RecipeType.f_44113_).stream()
                .filter(r -> r.m_6423_().toString().equals(id)).findFirst().orElseThrow();
    }

    /** Smithing input slots. */
    public static SimpleContainer inputs(ItemStack template, ItemStack base, ItemStack addition) {
        SimpleContainer inputs = new SimpleContainer(3);
        inputs.m_6836_(0, template);
        inputs.m_6836_(1, base);
        inputs.m_6836_(2, addition);
        return inputs;
    }
}
