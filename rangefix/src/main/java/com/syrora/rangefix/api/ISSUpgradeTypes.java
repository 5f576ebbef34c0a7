package com.syrora.rangefix.api;

import io.redspace.ironsspellbooks.item.armor.UpgradeType;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Iron's Spells' own upgrade-type registry, so a type put here is the one Iron's Spells finds by
 * id.
 */
public class ISSUpgradeTypes {
    /**
     * Holds the same map object, not a copy, so every put lands in Iron's Spells' registry.
     */
    public static final Map<ResourceLocation, UpgradeType> UPGRADE_REGISTRY = UpgradeType.UPGRADE_REGISTRY;
}
