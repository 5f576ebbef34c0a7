package com.syrora.rangefix.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * The orb upgrade types read from the config, by id.
 */
public class FakeUpgradeTypes {
    /**
     * A plain HashMap filled during mod construction; putting an existing id replaces the earlier
     * type.
     */
    public static final Map<ResourceLocation, FakeUpgradeType> UPGRADE_REGISTRY = new HashMap<>();
}
