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
import java.util.Iterator;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

/**
 * Subscribes to the MOD bus, so onCommonSetup receives FMLCommonSetupEvent.
 */
@Mod.EventBusSubscriber(
        bus = Mod.EventBusSubscriber.Bus.MOD
)
public class UpgradeOrbConfig {
    public static final Gson GSON;
    /**
     * Static and shared: the constructor fills it, and onCommonSetup later reads the same object.
     */
    public static JsonObject config = null;
    Path UpgradeOrbConfig;

    public UpgradeOrbConfig(Path configPath) {
        this.UpgradeOrbConfig = configPath;
        this.readOrCreateConfig();

        // Registers a fake upgrade type and an orb item for every configured entry
        Iterator keyIterator = config.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            JsonElement value = config.get(key);
            if (value.isJsonObject()) {
                JsonObject obj = value.getAsJsonObject();
                if (obj.has("type")) {
                    String attributeId = obj.get("type").getAsString();
                    // operation and amount are required whenever type is present; a missing one
                    // throws and stops loading.
                    String operationStr = obj.get("operation").getAsString();
                    float amount = obj.get("amount").getAsFloat();
                    // glow is optional and defaults to false.
                    boolean glow = obj.get("glow") != null && obj.get("glow").getAsBoolean();

                    // Uses Enum.valueOf after upper-casing, so "addition" works, but an unknown
                    // name throws IllegalArgumentException.
                    AttributeModifier.Operation operation = parseOperation(operationStr);
                    // Entry keys must be valid resource paths, because "issrangefix:" + key has to
                    // parse.
                    ResourceLocation rkey = ResourceLocation.parse("issrangefix:" + key);
                    FakeUpgradeType upgrade = new DynamicUpgradeType(rkey, attributeId, operation, amount, Optional.empty());
                    FakeUpgradeTypes.UPGRADE_REGISTRY.put(ResourceLocation.parse("issrangefix:" + key), upgrade);
                    // The item is made lazily by the registry supplier; upgrade and glow are
                    // captured from this pass of the loop.
                    ItemRegistry.registerItem(key + "_upgrade_orb", () -> new FakeUpgradeOrbItem(upgrade, ItemPropertiesHelper.material().m_41497_(Rarity.UNCOMMON), glow));
                }
            }
        }
    }

    private static AttributeModifier.Operation parseOperation(String operationStr) {
        // Names must match AttributeModifier.Operation constants, e.g. ADDITION.
        return AttributeModifier.Operation.valueOf(operationStr.toUpperCase());
    }

    public static Attribute parseAttribute(String attributeId) {
        // Unknown attribute ids fall back to Attributes.f_22284_ instead of failing.
        if (ForgeRegistries.ATTRIBUTES.containsKey(ResourceLocation.parse(attributeId))) {
            return ForgeRegistries.ATTRIBUTES.getValue(ResourceLocation.parse(attributeId));
        } else {
            return Attributes.f_22284_;
        }
    }

    @NotNull
    private static JsonObject defaultConfig() {
        JsonObject config = new JsonObject();
        JsonObject armorConfig = new JsonObject();
        // Gives one example entry, "armor", which becomes the item armor_upgrade_orb.
        armorConfig.addProperty("type", "minecraft:generic.armor");
        armorConfig.addProperty("operation", "ADDITION");
        armorConfig.addProperty("amount", 3);

        config.add("armor", armorConfig);


        return config;
    }

    public void readOrCreateConfig() {
        File configFile = this.UpgradeOrbConfig.toFile();
        if (!configFile.exists()) {
            RangeFix.LOGGER.info("Config file not found, creating one");
            if (!configFile.getParentFile().exists() && !configFile.getParentFile().mkdirs()) {
                RangeFix.LOGGER.error("Failed to create config directory");
                return;
            }

            try {
                FileWriter writer = new FileWriter(configFile);

                try {
                    config = defaultConfig();
                    GSON.toJson(config, writer);
                    writer.close();
                } catch (Throwable throwable) {
                    try {
                        writer.close();
                    } catch (Throwable closeError) {
                        throwable.addSuppressed(closeError);
                    }

                    throw throwable;
                }
            } catch (Exception e) {
                RangeFix.LOGGER.error("Failed to create config file", e);
            }
        } else {
            try {
                FileReader reader = new FileReader(configFile);

                try {
                    config = GSON.fromJson(reader, JsonObject.class);
                    reader.close();
                } catch (Throwable throwable) {
                    try {
                        reader.close();
                    } catch (Throwable closeError) {
                        throwable.addSuppressed(closeError);
                    }

                    throw throwable;
                }
            } catch (Exception e) {
                RangeFix.LOGGER.error("Failed to read config file", e);
            }

        }
    }

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // A second pass over the same entries, run at setup when the attribute registry can be
        // queried; the constructor pass only keeps the attribute id string.
        Iterator keyIterator = config.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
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
                    // Both passes use the same key, issrangefix:<key>, so the fake type and the
                    // real type pair up by id.
                    UpgradeType upgrade = new TrueDynamicUpgradeType(rkey, attribute, operation, amount, Optional.empty());
                    ISSUpgradeTypes.UPGRADE_REGISTRY.put(ResourceLocation.parse("issrangefix:" + key), upgrade);
                }
            }
        }

    }

    static {
        GSON = (new GsonBuilder()).setPrettyPrinting().create();
    }
}
