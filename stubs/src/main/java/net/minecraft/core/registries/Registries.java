// Stand-in for Minecraft 1.20.1: the registries that have no Forge field (creative tabs, recipe
// types), as plain registries.
package net.minecraft.core.registries;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.ForgeRegistry;

public class Registries {
    public static final ForgeRegistry<CreativeModeTab> f_279569_ = new ForgeRegistry<>("creative_mode_tab");
    public static final ForgeRegistry<RecipeType<?>> f_256954_ = new ForgeRegistry<>("recipe_type");
}
