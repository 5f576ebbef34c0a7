/*
 * Holds one upgrade kind for Iron's Spellbooks' UpgradeType interface. It stores a resource id,
 * the attribute it changes, the modifier operation, the amount each upgrade contributes and an
 * optional source of the orb item. All values are set once in the constructor and only read back
 * through getters.
 */
package com.syrora.rangefix.api;

import io.redspace.ironsspellbooks.item.armor.UpgradeType;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;

public class TrueDynamicUpgradeType implements UpgradeType {
    private final ResourceLocation id;
    private final Attribute attribute;
    private final AttributeModifier.Operation operation;
    /**
     * Stored as given with no range check, so zero or negative amounts are kept.
     */
    private final float amountPerUpgrade;
    /**
     * The config loader passes the orb item registered for the same key, or Optional.empty() when
     * there is none.
     */
    private final Optional<Supplier<Item>> containerItem;

    public TrueDynamicUpgradeType(ResourceLocation id, Attribute attribute, AttributeModifier.Operation operation, float amountPerUpgrade, Optional<Supplier<Item>> containerItem) {
        this.id = id;
        this.attribute = attribute;
        this.operation = operation;
        this.amountPerUpgrade = amountPerUpgrade;
        this.containerItem = containerItem;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public AttributeModifier.Operation getOperation() {
        return operation;
    }

    public float getAmountPerUpgrade() {
        return amountPerUpgrade;
    }

    public ResourceLocation getId() {
        return id;
    }

    public Optional<Supplier<Item>> getContainerItem() {
        return containerItem;
    }
}
