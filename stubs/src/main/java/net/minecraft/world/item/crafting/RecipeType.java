// Stand-in for Minecraft 1.20.1: the kind of a recipe.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<SmithingRecipe> f_44113_ = new RecipeType<>() {
        @Override
        public String toString() {
            // The game's smithing type prints smithing, without a namespace.
            return "minecraft:smithing";
        }
    };
}
