// Stand-in host: reads a data pack folder as the game does when a world loads. Item tags first
// (data/<ns>/tags/items/**.json, {"values": ["ns:item", "#ns:tag"]}) into the tag bindings, then
// recipes (data/<ns>/recipes/**.json) through the serializer registered under their "type" into the
// client level's recipe manager. A recipe of an unknown type, or one that fails to parse, is logged
// and skipped, as the game does. printExample is the start example's smithing and JEI part.
package stubhost;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import io.redspace.ironsspellbooks.registries.ItemRegistry;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmithingRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

public class DataPack {
    private static final Logger LOGGER = LogUtils.getLogger();

    public static void load(Path folder) throws IOException {
        Map<ResourceLocation, List<String>> tagFiles = new LinkedHashMap<>();
        for (Map.Entry<ResourceLocation, JsonObject> e : files(folder, "tags/items").entrySet()) {
            List<String> values = new ArrayList<>();
            // An entry is "ns:item", "#ns:tag" or {"id": either, "required": false}.
            e.getValue().getAsJsonArray("values").forEach(v -> values.add(
                    v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString()));
            tagFiles.put(e.getKey(), values);
        }
        for (ResourceLocation tag : tagFiles.keySet()) {
            // "replace" is not read: entries always add to what the tag already holds, so loading
            // again never clears it.
            ItemTags.getValues(ItemTags.create(tag)).addAll(resolve(tag, tagFiles, new LinkedHashSet<>()));
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) minecraft.f_91073_ = new Level();
        for (Map.Entry<ResourceLocation, JsonObject> e : files(folder, "recipes").entrySet()) {
            // "forge:conditions" is not read, so a recipe that Forge would skip for failed
            // conditions is loaded here.
            String type = e.getValue().has("type") ? e.getValue().get("type").getAsString() : "";
            try {
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(ResourceLocation.parse(type));
                if (serializer == null) throw new IllegalArgumentException("Invalid or unsupported recipe type '" + type + "'");
                minecraft.f_91073_.m_7465_().add(serializer.m_6729_(e.getKey(), e.getValue()));
            } catch (RuntimeException ex) {
                LOGGER.error("Parsing error loading recipe {}: {}", e.getKey(), ex.toString());
            }
        }
    }

    /** The items of a tag, following "#ns:tag" entries to other tags of the pack or already bound. */
    private static Set<Item> resolve(ResourceLocation tag, Map<ResourceLocation, List<String>> tagFiles, Set<ResourceLocation> seen) {
        Set<Item> items = new LinkedHashSet<>();
        if (!seen.add(tag)) return items;
        items.addAll(ItemTags.getValues(ItemTags.create(tag)));
        for (String value : tagFiles.getOrDefault(tag, List.of())) {
            if (value.startsWith("#")) {
                items.addAll(resolve(ResourceLocation.parse(value.substring(1)), tagFiles, seen));
            } else {
                Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(value));
                // Logged and skipped whatever "required" says, keeping the rest of the tag; the
                // game skips an optional entry silently and drops a tag with a missing required
                // one.
                if (item == null) LOGGER.error("Tag {} names unknown item {}", tag, value);
                else items.add(item);
            }
        }
        return items;
    }

    /** Each data/<ns>/<kind>/<path>.json of the pack as <ns>:<path> and its JSON, in name order. */
    private static Map<ResourceLocation, JsonObject> files(Path folder, String kind) throws IOException {
        Map<ResourceLocation, JsonObject> result = new LinkedHashMap<>();
        Path data = folder.resolve("data");
        if (!Files.isDirectory(data)) return result;
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path ns : namespaces.filter(Files::isDirectory).sorted().toList()) {
                Path root = ns.resolve(kind);
                if (!Files.isDirectory(root)) continue;
                try (Stream<Path> walk = Files.walk(root)) {
                    for (Path file : walk.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                        String path = root.relativize(file).toString().replace('\\', '/');
                        ResourceLocation id = new ResourceLocation(ns.getFileName().toString(), path.substring(0, path.length() - 5));
                        try {
                            result.put(id, JsonParser.parseString(Files.readString(file)).getAsJsonObject());
                        } catch (RuntimeException ex) {
                            LOGGER.error("Couldn't parse data file {} from {}", id, file, ex);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * With the mod loaded: loads the pack, puts the first smithing recipe's template, a golden helmet
     * and two upgrade orbs into a smithing table, takes the result, then runs JEI and prints each
     * category's layout and what was hidden from the vanilla smithing category.
     */
    public static void printExample(Path dataPackFolder) throws Exception {
        load(dataPackFolder);
        Level level = Minecraft.m_91087_().f_91073_;
        SmithingRecipe recipe = level.m_7465_().m_44013_(net.minecraft.world.item.crafting.RecipeType.f_44113_).stream()
                .findFirst().orElse(null);
        if (recipe == null) {
            System.out.println("Smithing: no smithing recipe in " + dataPackFolder);
            return;
        }
        // The first registered item the recipe takes as its template.
        ItemStack template = ForgeRegistries.ITEMS.getValues().stream().map(ItemStack::new)
                .filter(recipe::m_266166_).findFirst().orElse(ItemStack.f_41583_);

        SmithingMenu menu = new SmithingMenu(0, new Inventory(new Player()), ContainerLevelAccess.create(level));
        Container slots = menu.getInputSlots();
        slots.m_6836_(0, template);
        slots.m_6836_(1, new ItemStack(Items.GOLDEN_HELMET));
        slots.m_6836_(2, new ItemStack(ItemRegistry.UPGRADE_ORB.get(), 2));
        System.out.println("Smithing (" + recipe.m_6423_() + "): " + slots.m_8020_(0) + " + " + slots.m_8020_(1)
                + " + " + slots.m_8020_(2) + " -> " + menu.createResult());
        ItemStack taken = menu.onTake();
        System.out.println("Took " + taken + "; left in the table: " + slots.m_8020_(0) + " | " + slots.m_8020_(1)
                + " | " + slots.m_8020_(2));

        JeiHost jei = JeiHost.start();
        for (RecipeType<?> type : jei.categories.keySet()) {
            IRecipeCategory<?> category = jei.categories.get(type);
            System.out.println("JEI category " + type.getUid() + " \"" + category.getTitle() + "\", catalysts "
                    + jei.catalysts.getOrDefault(type, List.of()) + ", " + jei.recipes.getOrDefault(type, List.of()).size() + " recipe(s)");
            for (Object r : jei.recipes.getOrDefault(type, List.of())) {
                for (JeiHost.Slot slot : layout(jei, type, r)) {
                    System.out.println("  " + slot.role() + " at " + slot.x() + "," + slot.y() + ": "
                            + slot.stacks().stream().map(String::valueOf).collect(Collectors.joining(", ")));
                }
            }
        }
        System.out.println("Hidden from JEI's " + RecipeTypes.SMITHING.getUid() + ": " + jei.hidden.getOrDefault(RecipeTypes.SMITHING, List.of())
                .stream().map(r -> String.valueOf(((SmithingRecipe) r).m_6423_())).collect(Collectors.joining(", ")));
    }

    @SuppressWarnings("unchecked")
    private static <T> List<JeiHost.Slot> layout(JeiHost jei, RecipeType<T> type, Object recipe) {
        return jei.layout(type, (T) recipe, null);
    }
}
