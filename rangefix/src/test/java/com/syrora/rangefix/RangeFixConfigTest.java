/*
 * Checks RangeFixConfig against real files. A missing file is created with defaults, a per-spell
 * key overrides max_range, and an edited file is read on the next construction. A file that fails
 * to parse, or is empty, falls back to the defaults.
 */
package com.syrora.rangefix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrora.rangefix.configs.RangeFixConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RangeFixConfigTest {
    @Test
    void missingFileIsWrittenWithDefaultsAndAnExistingOneIsRead(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("config/ISSRangeFix.json");
        // Only dir exists at this point, so constructing the config must also create the config
        // subfolder before writing the file.
        RangeFixConfig config = new RangeFixConfig(file);
        assertTrue(Files.exists(file));
        assertEquals(10, config.getMaxRange("irons_spellbooks:arrow_volley"));
        assertEquals(20, config.getMaxRange("x:unknown"));
        assertEquals(1, config.getOverflowDamage("irons_spellbooks:arrow_volley"));
        assertEquals(5, config.getOverflowDamage("x:unknown"));
        assertEquals(10, new RangeFixConfig(file).getMaxRange("irons_spellbooks:arrow_volley"));

        // The edited file has no per-spell max range, so arrow_volley falls back to max_range 4.
        // It also has no global overflow_damage, so unknown spells get Integer.MAX_VALUE.
        Files.writeString(file, "{\"max_range\": 4, \"irons_spellbooks:arrow_volley_overflow_damage\": 9}");
        RangeFixConfig edited = new RangeFixConfig(file);
        assertEquals(4, edited.getMaxRange("irons_spellbooks:arrow_volley"));
        assertEquals(9, edited.getOverflowDamage("irons_spellbooks:arrow_volley"));
        assertEquals(Integer.MAX_VALUE, edited.getOverflowDamage("x:unknown"));
    }

    @Test
    void aFileThatFailsToReadOrIsEmptyGivesTheDefaults(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("ISSRangeFix.json");
        // One text breaks off mid-object and the other is empty; both must give the same values as
        // a fresh default file.
        for (String text : new String[] {"{\"max_range\": ", ""}) {
            Files.writeString(file, text);
            RangeFixConfig config = new RangeFixConfig(file);
            assertEquals(10, config.getMaxRange("irons_spellbooks:arrow_volley"));
            assertEquals(5, config.getOverflowDamage("x:unknown"));
        }
    }
}
