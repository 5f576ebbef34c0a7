/*
 * Replaces a private SmithingMenu method that takes a slot index: the stack in f_39769_ at that
 * index gets m_41774_(1) and is written back unless m_41619_ reports true, with one exception for
 * slot 0.
 */
package com.syrora.rangefix.mixin;

import com.syrora.rangefix.util.tags;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(SmithingMenu.class)
public abstract class SmithingMenuMixin extends ItemCombinerMenu {

    public SmithingMenuMixin(MenuType<?> pMenuType, int pContainerId, Inventory pPlayerInventory, ContainerLevelAccess pAccess) {
        super(pMenuType, pContainerId, pPlayerInventory, pAccess);
    }

    @Overwrite
    private void m_40270_(int index) {
        ItemStack itemstack = this.f_39769_.m_8020_(index);
        if (!itemstack.m_41619_()) {
            // A slot-0 stack matching tags.TEMPLATE_PLACEHOLDER skips both the m_41774_ call and
            // the write-back, so it stays as it was; stacks at other indexes and untagged slot-0
            // stacks go through both.
            if (index == 0 && itemstack.m_204117_(tags.TEMPLATE_PLACEHOLDER)) {
                return;
            }
            itemstack.m_41774_(1);
            this.f_39769_.m_6836_(index, itemstack);
        }
    }
}
