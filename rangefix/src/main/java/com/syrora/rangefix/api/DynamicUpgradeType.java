/*
 * Holds one config-defined orb upgrade type as plain values: its id, the attribute as an id
 * string, the modifier operation, the amount added per upgrade and an optional container-item
 * supplier.
 */
package com.syrora.rangefix.api;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;

/**
 * Upgrade type read from a config entry while items register; the attribute is still an id here.
 */
public class DynamicUpgradeType implements FakeUpgradeType {
    private final ResourceLocation id;
    private final String attributeId;
    private final AttributeModifier.Operation operation;
    private final float amountPerUpgrade;
    private final Optional<Supplier<Item>> containerItem;

    /**
     * Keeps each argument exactly as given, with no checks or registry lookups.
     */
    public DynamicUpgradeType(ResourceLocation id, String attributeId, AttributeModifier.Operation operation, float amountPerUpgrade, Optional<Supplier<Item>> containerItem) {
        this.id = id;
        this.attributeId = attributeId;
        this.operation = operation;
        this.amountPerUpgrade = amountPerUpgrade;
        this.containerItem = containerItem;
    }
}
