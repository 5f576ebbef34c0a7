// Stand-in for Minecraft 1.20.1: the smithing table. createResult finds the first smithing recipe
// that matches the three input slots; onTake hands the result out and shrinks each input through
// m_40270_.
package net.minecraft.world.inventory;

import java.util.Optional;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmithingRecipe;

public class SmithingMenu extends ItemCombinerMenu {
    private ItemStack result = ItemStack.f_41583_;

    public SmithingMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(MenuType.SMITHING, containerId, playerInventory, access);
    }

    public ItemStack createResult() {
        // Takes the first match; Minecraft first sorts matches by result description id.
        Optional<SmithingRecipe> recipe = access.level.m_7465_().m_44013_(RecipeType.f_44113_).stream()
                .filter(r -> r.m_5818_(f_39769_, access.level)).findFirst();
        result = recipe.map(r -> r.m_5874_(f_39769_, access.level.registryAccess())).orElse(ItemStack.f_41583_);
        return result;
    }

    public ItemStack onTake() {
        ItemStack taken = result;
        m_40270_(0);
        m_40270_(1);
        m_40270_(2);
        createResult();
        return taken;
    }

    private void m_40270_(int index) {
        ItemStack itemstack = this.f_39769_.m_8020_(index);
        if (!itemstack.m_41619_()) {
            itemstack.m_41774_(1);
            this.f_39769_.m_6836_(index, itemstack);
        }
    }
}
