// Stand-in for Minecraft 1.20.1: a recipe input that matches items by id or by tag. Read from
// {"item": id}, {"tag": id} or an array of them; sent over the network as its item ids.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    /** Each value is an Item or a TagKey of items. */
    private final List<Object> values;

    private Ingredient(List<Object> values) {
        this.values = values;
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        return m_43921_(Arrays.stream(stacks));
    }

    public static Ingredient m_43921_(Stream<ItemStack> stacks) {
        return new Ingredient(new ArrayList<>(stacks.filter(s -> !s.m_41619_()).map(ItemStack::m_41720_).toList()));
    }

    /**
     * Accepts an empty array, and an entry naming both a tag and an item takes the tag;
     * Minecraft's fromJson throws JsonSyntaxException for both.
     */
    public static Ingredient m_43917_(JsonElement json) {
        List<Object> values = new ArrayList<>();
        if (json.isJsonArray()) {
            json.getAsJsonArray().forEach(e -> values.add(valueFromJson(e.getAsJsonObject())));
        } else {
            values.add(valueFromJson(json.getAsJsonObject()));
        }
        return new Ingredient(values);
    }

    private static Object valueFromJson(JsonObject json) {
        if (json.has("tag")) {
            return ItemTags.create(ResourceLocation.parse(json.get("tag").getAsString()));
        }
        if (!json.has("item")) throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
        return item(json.get("item").getAsString());
    }

    private static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(id));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return item;
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        int size = buffer.readInt();
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < size; i++) values.add(item(buffer.m_130277_()));
        return new Ingredient(values);
    }

    /**
     * Sends only item ids as strings, dropping count and tag data; Minecraft writes a VarInt count
     * of full item stacks.
     */
    public void m_43923_(FriendlyByteBuf buffer) {
        ItemStack[] items = m_43908_();
        buffer.writeInt(items.length);
        for (ItemStack stack : items) buffer.m_130070_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
    }

    private Set<Item> items() {
        Set<Item> items = new LinkedHashSet<>();
        for (Object value : values) {
            if (value instanceof Item item) items.add(item);
            else items.addAll(ItemTags.getValues((TagKey<Item>) value));
        }
        return items;
    }

    /**
     * Rebuilt from the tags on each call; Minecraft caches the resolved array.
     */
    public ItemStack[] m_43908_() {
        return items().stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    public boolean m_43947_() {
        return values.isEmpty();
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (values.isEmpty()) return stack.m_41619_();
        return !stack.m_41619_() && items().contains(stack.m_41720_());
    }
}
