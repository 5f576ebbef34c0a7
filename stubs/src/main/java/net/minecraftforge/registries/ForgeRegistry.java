// Stand-in for Forge 47 (Minecraft 1.20.1): a registry of values by id.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final String name;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(String name) {
        this.name = name;
    }

    public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate " + name + " " + id);
        byId.put(id, value);
        byValue.put(value, id);
    }

    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    /**
     * An unknown id gives null here; Forge gives the registry's default, such as air for items.
     */
    public V getValue(ResourceLocation id) {
        return byId.get(id);
    }

    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    public Collection<V> getValues() {
        return byId.values();
    }

    public Set<ResourceLocation> getKeys() {
        return byId.keySet();
    }
}
