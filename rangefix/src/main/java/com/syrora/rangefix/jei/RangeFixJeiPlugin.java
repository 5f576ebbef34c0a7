/*
 * Adds a JEI category for UpgradeSlotAddRecipe. It is filled from the recipes of type f_44113_ in
 * the current client level that are UpgradeSlotAddRecipe instances. Once the runtime is available,
 * those same recipes are hidden from JEI's built-in smithing category, and block f_50625_ is shown
 * as the category's catalyst. Both recipe lookups need a loaded client level; without one nothing
 * is added or hidden.
 */
package com.syrora.rangefix.jei;

import com.syrora.rangefix.recipe.UpgradeSlotAddRecipe;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class RangeFixJeiPlugin implements IModPlugin {

    /**
     * Shared with UpgradeSlotRecipeCategory.getRecipeType so the recipes added here land in that
     * category.
     */
    public static final RecipeType<UpgradeSlotAddRecipe> UPGRADE_SLOT_TYPE =
            RecipeType.create("issrangefix", "upgrade_slot_add", UpgradeSlotAddRecipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("issrangefix", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
                new UpgradeSlotRecipeCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes come from the client-side Level; with none loaded the method returns and the
        // category stays empty.
        Level level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;

        // The cast in map follows the instanceof filter, so only matching recipes reach the list.
        List<UpgradeSlotAddRecipe> myRecipes = level.m_7465_()
                .m_44013_(net.minecraft.world.item.crafting.RecipeType.f_44113_).stream()
                .filter(recipe -> recipe instanceof UpgradeSlotAddRecipe)
                .map(recipe -> (UpgradeSlotAddRecipe) recipe)
                .collect(Collectors.toList());

        registration.addRecipes(UPGRADE_SLOT_TYPE, myRecipes);
    }

    @Override
    public void onRuntimeAvailable(@NotNull IJeiRuntime jeiRuntime) {
        IRecipeManager recipeManager = jeiRuntime.getRecipeManager();
        Level level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;

        // Queried again at runtime with the same filter, so the hidden set matches the registered
        // set.
        List<UpgradeSlotAddRecipe> myRecipes = level.m_7465_()
                .m_44013_(net.minecraft.world.item.crafting.RecipeType.f_44113_).stream()
                .filter(recipe -> recipe instanceof UpgradeSlotAddRecipe)
                .map(recipe -> (UpgradeSlotAddRecipe) recipe)
                .collect(Collectors.toList());

        // The raw Collection cast lets a list of the subclass pass where hideRecipes expects the
        // smithing recipe element type.
        recipeManager.hideRecipes(RecipeTypes.SMITHING, (Collection) myRecipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(new ItemStack(Blocks.f_50625_), UPGRADE_SLOT_TYPE);
    }
}
