package com.syrora.rangefix.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Holds item tag keys in the "issrangefix" namespace, so data packs can set these tags.
 */
public class tags {
    private static TagKey<Item> tag(String name) {
        // 这里使用mod的命名空间
        return ItemTags.create(new ResourceLocation("issrangefix", name));
    }

    /**
     * Tag key for items listed under "no_upgrade".
     * Items tagged "no_upgrade" can never be upgraded, whatever the config whitelist says.
     */
    public static final TagKey<Item> CantUpgrade = tag("no_upgrade");

    public static final TagKey<Item> TEMPLATE_PLACEHOLDER = tag("template_placeholder");
}
