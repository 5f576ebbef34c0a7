/*
 * Lays out an UpgradeSlotAddRecipe in JEI as one row on a crop of the vanilla smithing texture:
 * addition2, base item, addition, then the upgraded result. The base list comes from the recipe's
 * blacklist and whitelist and is narrowed to any focused stacks the recipe accepts. Each output is
 * a one-item copy of the matching base with UpgradeSlotData attached.
 */
package com.syrora.rangefix.jei;

import com.syrora.rangefix.api.UpgradeSlotData;
import com.syrora.rangefix.recipe.UpgradeSlotAddRecipe;

import java.util.Arrays;
import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;

public class UpgradeSlotRecipeCategory implements IRecipeCategory<UpgradeSlotAddRecipe> {
    private final IDrawable background;
    private final IDrawable icon;
    private final Component localizedName;

    public UpgradeSlotRecipeCategory(IGuiHelper guiHelper) {
        // Crops a 121 by 18 strip starting at x 7, y 47; the slot coordinates below are relative
        // to this strip.
        background = guiHelper.createDrawable(
                ResourceLocation.withDefaultNamespace("textures/gui/container/smithing.png"),
                7, 47, 121, 18
        );
        icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(Blocks.f_50625_));
        localizedName = Component.m_237115_("gui.issrangefix.category.upgrade_slot");
    }

    @NotNull
    @Override
    public RecipeType<UpgradeSlotAddRecipe> getRecipeType() {
        return RangeFixJeiPlugin.UPGRADE_SLOT_TYPE;
    }

    @Override
    public Component getTitle() {
        return localizedName;
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, UpgradeSlotAddRecipe recipe, IFocusGroup focuses) {
        // Every stack the recipe's base ingredient lists, used when no focus applies.
        ItemStack[] allValidBaseItems = UpgradeSlotAddRecipe
                .getBaseIngredient(recipe.blacklist, recipe.whitelist).m_43908_();

        // Keeps only focused item stacks the recipe's base accepts, so looking up one item shows
        // just that item as input and output.
        List<ItemStack> focusedBase = focuses.getFocuses(VanillaTypes.ITEM_STACK)
                .filter(f -> recipe.baseMatches(f.getTypedValue().getIngredient()))
                .map(f -> f.getTypedValue().getIngredient())
                .toList();

        // With no matching focus, all valid base items are shown.
        List<ItemStack> finalInputList = (focusedBase.isEmpty())
                ? Arrays.asList(allValidBaseItems)
                : focusedBase;

        // Output list entry i is the upgraded form of input list entry i, since it is mapped in
        // order from the same list.
        List<ItemStack> finalOutputList = finalInputList.stream()
                .map(stack -> {
                    // Copying leaves the displayed input stacks unchanged, and count 1 makes each
                    // output a single upgraded item.
                    ItemStack upgraded = stack.m_41777_();
                    upgraded.m_41764_(1);
                    UpgradeSlotData.setUpgradeData(upgraded, new UpgradeSlotData(recipe.count, recipe.name));
                    return upgraded;
                })
                .toList();
        // Input slots sit 18 pixels apart at x 1, 19 and 37, with the output at x 91; the +1
        // offsets the item inside each slot's border.
        builder.addSlot(RecipeIngredientRole.INPUT, 0+1, 0+1)
                .addIngredients(recipe.addition2);

        builder.addSlot(RecipeIngredientRole.INPUT, 18+1, 0+1)
                .addItemStacks(finalInputList);

        builder.addSlot(RecipeIngredientRole.INPUT, 36+1, 0+1)
                .addIngredients(recipe.addition);

        builder.addSlot(RecipeIngredientRole.OUTPUT, 90+1, 0+1)
                .addItemStacks(finalOutputList);
    }
}
