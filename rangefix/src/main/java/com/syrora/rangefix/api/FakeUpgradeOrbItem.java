/*
 * Defines an orb item that carries a FakeUpgradeType and a glow flag, both fixed at construction.
 * Its tooltip method appends a blank line and a gray header after the inherited lines. Its glow
 * check reads the flag from the item held in the given stack.
 */
package com.syrora.rangefix.api;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class FakeUpgradeOrbItem extends Item {
    private final FakeUpgradeType upgrade;
    private final boolean glow;
    /**
     * Built once and shared by every instance, so all orbs show the same header component.
     */
    private final static Component TOOLTIP_HEADER = Component.m_237115_("tooltip.irons_spellbooks.upgrade_tooltip").m_130940_(ChatFormatting.GRAY);

    public FakeUpgradeOrbItem(FakeUpgradeType upgrade, Properties pProperties, boolean isGlow) {
        super(pProperties);
        this.upgrade = upgrade;
        this.glow = isGlow;
    }

    public FakeUpgradeOrbItem(Properties pProperties, FakeUpgradeType upgrade, Component descriptionComponent, boolean isGlow) {
        super(pProperties);
        this.upgrade = upgrade;
        this.glow = isGlow;
    }

    public FakeUpgradeType getUpgradeType() {
        return this.upgrade;
    }

    @Override
    public Component m_7626_(ItemStack pStack) {
        return super.m_7626_(pStack);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Inherited lines come first, so the blank separator and the header always end the list.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.m_237119_());
        pTooltipComponents.add(TOOLTIP_HEADER);
    }

    /**
     * Looks the id up in the Forge attribute registry and returns the registered attribute. An id
     * with no entry gets the fixed Attributes.f_22284_ fallback instead of null.
     */
    private static Attribute parseAttribute(String attributeId) {
        if (ForgeRegistries.ATTRIBUTES.containsKey(ResourceLocation.parse(attributeId))) {
            return ForgeRegistries.ATTRIBUTES.getValue(ResourceLocation.parse(attributeId));
        }
        return Attributes.f_22284_;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Pattern match on the stack's item, so a stack holding any other item type returns false
        // whatever this instance's flag is.
        if (stack.m_41720_() instanceof FakeUpgradeOrbItem item && item.glow) {
            return true;
        }
        return false;
    }
}
