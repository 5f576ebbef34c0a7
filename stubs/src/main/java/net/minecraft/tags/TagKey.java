// Stand-in for Minecraft 1.20.1: the id of a tag; what it holds is bound by data packs.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
