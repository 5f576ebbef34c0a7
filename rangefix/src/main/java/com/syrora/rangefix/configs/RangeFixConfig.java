/*
 * Loads the spell range settings from a JSON file, writes a default file when none exists, and
 * answers range and overflow-damage lookups from the loaded object. Each lookup tries a
 * spell-specific key made by suffixing the spell id, then the global key, then Integer.MAX_VALUE.
 * The constructor loads immediately, so the getters assume config is non-null.
 */
package com.syrora.rangefix.configs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.syrora.rangefix.RangeFix;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Path;

import org.jetbrains.annotations.NotNull;

public class RangeFixConfig {
    public static final Gson GSON = (new GsonBuilder()).setPrettyPrinting().create();
    /**
     * Holds the defaults when the directory cannot be made or the file fails to read or is empty.
     */
    public JsonObject config = null;
    Path configPath;

    public RangeFixConfig(Path configPath) {
        this.configPath = configPath;
        this.readOrCreateConfig();
    }

    /**
     * Returns Integer.MAX_VALUE only when the loaded object lacks max_range, since the defaults
     * supply 20. A non-numeric value makes getAsInt throw.
     */
    public int getMaxRange() {
        return this.config.has("max_range") ? this.config.get("max_range").getAsInt() : Integer.MAX_VALUE;
    }

    /**
     * The key is spell plus "_max_range". For example, "irons_spellbooks:arrow_volley" reads
     * irons_spellbooks:arrow_volley_max_range, which is 10 in the defaults.
     * "irons_spellbooks:wall_of_fire" has no range key, so it falls back to max_range, which is
     * 20.
     */
    public int getMaxRange(String spell) {
        String fieldName = spell + "_max_range";
        return this.config.has(fieldName) ? this.config.get(fieldName).getAsInt() : this.getMaxRange();
    }

    public int getOverflowDamage() {
        return this.config.has("overflow_damage") ? this.config.get("overflow_damage").getAsInt() : Integer.MAX_VALUE;
    }

    /**
     * Same lookup with the "_overflow_damage" suffix. With the defaults, arrow_volley gives 1,
     * while sculk_tentacles has no damage key and falls back to 5.
     */
    public int getOverflowDamage(String spell) {
        String fieldName = spell + "_overflow_damage";
        return this.config.has(fieldName) ? this.config.get(fieldName).getAsInt() : this.getOverflowDamage();
    }

    @NotNull
    private static JsonObject defaultConfig() {
        JsonObject config = new JsonObject();
        config.addProperty("max_range", 20);
        config.addProperty("overflow_damage", 5);
        config.addProperty("irons_spellbooks:arrow_volley_max_range", 10);
        config.addProperty("irons_spellbooks:arrow_volley_overflow_damage", 1);
        config.addProperty("irons_spellbooks:acupuncture_max_range", 13);
        config.addProperty("irons_spellbooks:acupuncture_overflow_damage", 3);
        config.addProperty("irons_spellbooks:sculk_tentacles_max_range", 10);
        config.addProperty("traveloptics:vortex_of_the_deep_max_range", 30);
        config.addProperty("traveloptics:vortex_of_the_deep_overflow_damage", 3);
        config.addProperty("traveloptics:cursed_minefield_max_range", 32);
        config.addProperty("irons_spellbooks:fang_ward_max_range", 7);
        config.addProperty("irons_spellbooks:wall_of_fire_overflow_damage", 1);
        return config;
    }

    public void readOrCreateConfig() {
        File configFile = this.configPath.toFile();
        // An existing file is used as it is. Keys in defaultConfig that the file lacks are not
        // merged in, so they fall back to the global key or to Integer.MAX_VALUE.
        if (!configFile.exists()) {
            RangeFix.LOGGER.info("Config file not found, creating one");
            // Defaults are set before the directory and file are made, so a failed write still
            // leaves them in memory for this session.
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
                // Gson returns null for an empty file, which the defaults below then replace.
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
