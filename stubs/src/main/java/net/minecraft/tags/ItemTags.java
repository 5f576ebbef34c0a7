// Stand-in for Minecraft 1.20.1 (with Forge's ItemTags.create): item tag keys and the items that
// data packs bind to them.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    private static final Map<TagKey<Item>, Set<Item>> BOUND = new HashMap<>();

    public static TagKey<Item> create(ResourceLocation location) {
        return new TagKey<>(location);
    }

    public static Set<Item> getValues(TagKey<Item> tag) {
        return BOUND.computeIfAbsent(tag, t -> new HashSet<>());
    }
}
