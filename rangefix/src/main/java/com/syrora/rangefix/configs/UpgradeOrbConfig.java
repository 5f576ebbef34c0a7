/*
 * Reads a JSON file of named attribute upgrades into the static config object and uses it to
 * register upgrades in two phases. If the file is absent, it is created holding a single default
 * "armor" entry. The constructor runs first: for each entry with a "type" it registers a fake
 * upgrade type keyed "issrangefix:<key>" and an item "<key>_upgrade_orb". Later, on common setup,
 * the same entries are walked again. Each one's attribute is resolved through the Forge registry
 * and paired with the orb item registered earlier, and the resulting real upgrade type goes into
 * the spellbook upgrade registry. onCommonSetup depends on the constructor having filled config
 * first.
 */
package com.syrora.rangefix.configs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrora.rangefix.RangeFix;
import com.syrora.rangefix.api.DynamicUpgradeType;
import com.syrora.rangefix.api.FakeUpgradeOrbItem;
import com.syrora.rangefix.api.FakeUpgradeType;
import com.syrora.rangefix.api.FakeUpgradeTypes;
import com.syrora.rangefix.api.ISSUpgradeTypes;
import com.syrora.rangefix.api.TrueDynamicUpgradeType;
import com.syrora.rangefix.init.ItemRegistry;

import io.redspace.ironsspellbooks.item.armor.UpgradeType;
import io.redspace.ironsspellbooks.util.ItemPropertiesHelper;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class UpgradeOrbConfig {
    // Gson, allows us to convert between json objects and classes
    public static final Gson GSON = (new GsonBuilder()).setPrettyPrinting().create();
    // Config Json Object
    public static JsonObject config = null;
    // Config Path
    Path configPath;

    /**
     * Loading must finish before the loop, because the loop reads the static config that
     * readOrCreateConfig assigns.
     */
    public UpgradeOrbConfig(Path configPath) {
        this.configPath = configPath;
        readOrCreateConfig();
        // If the config read failed or the file parsed to null, this loop runs over the defaults.
        // Registers a fake upgrade type and an orb item for every configured entry
        for (String key : config.keySet()) {
            JsonElement value = config.get(key);
            if (value.isJsonObject()) {
                JsonObject obj = value.getAsJsonObject();
                // Entries that are not objects or have no "type" are skipped without a log
                // message.
                if (obj.has("type")) {
                    String attributeId = obj.get("type").getAsString();
                    // When "type" is present, "operation" and "amount" must also be present: get
                    // returns null for a missing member, and the chained call then throws.
                    String operationStr = obj.get("operation").getAsString();
                    float amount = obj.get("amount").getAsFloat();
                    // "glow" is optional and means false when absent, so the default armor entry
                    // gives a non-glowing orb.
                    boolean glow = obj.get("glow") != null && obj.get("glow").getAsBoolean(); // 解析glow字段
                    AttributeModifier.Operation operation = parseOperation(operationStr);
                    // The key must be a valid resource path, or parse throws. For example, key
                    // "armor" gives id issrangefix:armor and item name armor_upgrade_orb.
                    ResourceLocation rkey = ResourceLocation.parse("issrangefix:" + key);
                    FakeUpgradeType upgrade = new DynamicUpgradeType(rkey, attributeId, operation, amount, Optional.empty());
                    FakeUpgradeTypes.UPGRADE_REGISTRY.put(rkey, upgrade);
                    // The supplier captures this entry's upgrade and glow, so each orb item is
                    // built later with its own upgrade type.
                    ItemRegistry.registerItem(key + "_upgrade_orb", () -> new FakeUpgradeOrbItem(upgrade, ItemPropertiesHelper.material().m_41497_(Rarity.UNCOMMON), glow));
                }
            }
        }
    }

    /**
     * Matching ignores case because the name is upper-cased with Locale.ROOT, so "addition" works.
     * A name that is not an Operation constant makes valueOf throw IllegalArgumentException.
     */
    private static AttributeModifier.Operation parseOperation(String operationStr) {
        return AttributeModifier.Operation.valueOf(operationStr.toUpperCase(Locale.ROOT));
    }

    /**
     * Attribute ids not in the Forge registry fall back to Attributes.f_22284_ instead of failing,
     * while a malformed id makes parse throw.
     */
    public static Attribute parseAttribute(String attributeId) {
        if(ForgeRegistries.ATTRIBUTES.containsKey(ResourceLocation.parse(attributeId)))
        {
            return ForgeRegistries.ATTRIBUTES.getValue(ResourceLocation.parse(attributeId));
        }
        return Attributes.f_22284_;
    }

    // Set default config values here
    @NotNull
    private static JsonObject defaultConfig() {
        // Holds one entry adding 3 to minecraft:generic.armor with ADDITION and no "glow" member.
        JsonObject config = new JsonObject();
        JsonObject armorConfig = new JsonObject();
        armorConfig.addProperty("type", "minecraft:generic.armor");
        armorConfig.addProperty("operation", "ADDITION");
        armorConfig.addProperty("amount", 3);
        config.add("armor", armorConfig);
        return config;
    }

    /**
     * The defaults are written to disk on first run so they can be edited. A file that already
     * exists replaces config wholesale, with no merging with the defaults, and I/O or parse errors
     * are logged rather than rethrown.
     */
    public void readOrCreateConfig() {
        File configFile = configPath.toFile();
        if (!configFile.exists()) {
            RangeFix.LOGGER.info("Config file not found, creating one");
            // Only the parent directory is created; if mkdirs fails, config keeps the defaults.
            config = defaultConfig();
            if (!configFile.getParentFile().exists()) {
                if (!configFile.getParentFile().mkdirs()) {
                    RangeFix.LOGGER.error("Failed to create config directory");
                    return;
                }
            }
            try (FileWriter writer = new FileWriter(configFile)) {
                GSON.toJson(config, writer);
            } catch (Exception e) {
                RangeFix.LOGGER.error("Failed to create config file", e);
            }
        } else {
            try (FileReader reader = new FileReader(configFile)) {
                config = GSON.fromJson(reader, JsonObject.class);
            } catch (Exception e) {
                RangeFix.LOGGER.error("Failed to read config file", e);
            }
            // Covers both a read that threw before assigning config and a file that produced no
            // object.
            if (config == null) {
                config = defaultConfig();
            }
        }
    }
    /**
     * Runs on the mod event bus after construction; attributes are resolved here, not in the
     * constructor.
     */
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        for (String key : config.keySet()) {
            JsonElement value = config.get(key);
            if (value.isJsonObject()) {
                JsonObject obj = value.getAsJsonObject();
                if (obj.has("type")) {
                    String attributeId = obj.get("type").getAsString();
                    String operationStr = obj.get("operation").getAsString();
                    float amount = obj.get("amount").getAsFloat();
                    Attribute attribute = parseAttribute(attributeId);
                    AttributeModifier.Operation operation = parseOperation(operationStr);
                    ResourceLocation rkey = ResourceLocation.parse("issrangefix:" + key);
                    // The holder exists because the lambda below cannot reassign a local. It stays
                    // empty when no orb item matches, and if several match the last one wins.
                    AtomicReference<Optional<Supplier<Item>>> containerItem = new AtomicReference<>(Optional.empty());
                    ItemRegistry.ITEMS.getEntries().forEach(
                            item -> {
                                // Matching compares full id strings, so it matches when the orb
                                // was registered under exactly "issrangefix:<key>_upgrade_orb".
                                if (item.getId().toString().equals(rkey + "_upgrade_orb")) {
                                    containerItem.set(Optional.of(item));
                                }
                            }
                    );
                    UpgradeType upgrade = new TrueDynamicUpgradeType(rkey, attribute, operation, amount, containerItem.get());
                    // put replaces any upgrade already stored under the same key.
                    ISSUpgradeTypes.UPGRADE_REGISTRY.put(rkey, upgrade);
                }
            }
        }
    }
}
