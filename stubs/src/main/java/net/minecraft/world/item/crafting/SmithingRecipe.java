// Stand-in for Minecraft 1.20.1: a smithing-table recipe (template, base, addition).
package net.minecraft.world.item.crafting;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface SmithingRecipe extends Recipe<Container> {
    boolean m_266343_(ItemStack stack);

    boolean m_266166_(ItemStack stack);
}
