/*
 * Loads the upgrade-type settings from JSON and writes defaults when the file is missing. The
 * settings are a disable_change flag, a special_slot map from strings to slot counts, and
 * whitelist and blacklist arrays. The loaded object sits in a static field, so every instance and
 * every caller shares the most recently loaded file.
 */
package com.syrora.rangefix.configs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syrora.rangefix.RangeFix;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Path;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class UpgradeTypeConfig {
    public static final Gson GSON = (new GsonBuilder()).setPrettyPrinting().create();
    /**
     * Static, yet written through this.config, so each new instance replaces the value every other
     * instance sees.
     */
    public static JsonObject config = null;
    Path configPath;

    public UpgradeTypeConfig(Path configPath) {
        this.configPath = configPath;
        this.readOrCreateConfig();
    }

    @NotNull
    private static JsonObject defaultConfig() {
        JsonObject config = new JsonObject();
        config.addProperty("disable_change", false);
        JsonObject slotConfig = new JsonObject();
        // The default map gives each of the four golden armor pieces 2 slots. Any other key is
        // absent and reads as 0 in getSpecialSlot.
        slotConfig.addProperty("minecraft:golden_helmet", 2);
        slotConfig.addProperty("minecraft:golden_chestplate", 2);
        slotConfig.addProperty("minecraft:golden_leggings", 2);
        slotConfig.addProperty("minecraft:golden_boots", 2);
        config.add("special_slot", slotConfig);
        JsonArray whitelistItems = new JsonArray();
        config.add("upgradeWhitelist", whitelistItems);
        JsonArray blacklistItems = new JsonArray();
        config.add("upgradeBlacklist", blacklistItems);
        return config;
    }

    /**
     * Looks up the string returned by stack.m_41778_() in special_slot and returns 0 when it is
     * not a key. Requires the loaded file to contain a special_slot object.
     */
    public int getSpecialSlot(ItemStack stack) {
        String fieldName = stack.m_41778_();
        return this.config.getAsJsonObject("special_slot").has(fieldName) ? this.config.getAsJsonObject("special_slot").get(fieldName).getAsInt() : 0;
    }

    public void readOrCreateConfig() {
        File configFile = this.configPath.toFile();
        // Follows the same load rules as RangeFixConfig. A missing file gets defaults written, and
        // a read that fails or yields null falls back to in-memory defaults without rewriting the
        // file.
        if (!configFile.exists()) {
            RangeFix.LOGGER.info("Config file not found, creating one");
            this.config = defaultConfig();
            if (!configFile.getParentFile().exists() && !configFile.getParentFile().mkdirs()) {
                RangeFix.LOGGER.error("Failed to create config directory");
                return;
            }

            try (FileWriter writer = new FileWriter(configFile)) {
                GSON.toJson(this.config, writer);
            } catch (Exception e) {
                RangeFix.LOGGER.error("Failed to create config file", e);
            }
        } else {
            try (FileReader reader = new FileReader(configFile)) {
                this.config = GSON.fromJson(reader, JsonObject.class);
            } catch (Exception e) {
                RangeFix.LOGGER.error("Failed to read config file", e);
            }
            if (this.config == null) {
                this.config = defaultConfig();
            }

        }
    }
}
