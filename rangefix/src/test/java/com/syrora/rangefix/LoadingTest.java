/*
 * Loads the mod once on an empty config folder. It then checks that the default config files were
 * written with their expected values. It also checks that the orb item, the iss_orb key and the
 * upgrade_slot_add recipe serializer are registered.
 */
package com.syrora.rangefix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrora.rangefix.api.FakeUpgradeOrbItem;
import com.syrora.rangefix.recipe.UpgradeSlotAddRecipe;

import java.nio.file.Files;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loading on an empty working folder. */
class LoadingTest {
    @BeforeAll
    static void load() throws Exception {
        // An empty map means every config file starts missing, so each one is written with
        // defaults during loading.
        TestMod.load(Map.of());
    }

    private static JsonObject read(String name) throws Exception {
        // Parses a written config file from TestMod.CONFIG as a single JSON object; a missing file
        // makes Files.readString throw.
        return JsonParser.parseString(Files.readString(TestMod.CONFIG.resolve(name))).getAsJsonObject();
    }

    @Test
    void writesDefaultConfigsAndRegistersOrbTabAndSerializer() throws Exception {
        assertEquals(20, read("ISSRangeFix.json").get("max_range").getAsInt());
        assertEquals("minecraft:generic.armor", read("ISSUpgrade.json").getAsJsonObject("armor").get("type").getAsString());
        JsonObject upgradeConfig = read("ISSUpgradeConfig.json");
        assertFalse(upgradeConfig.get("disable_change").getAsBoolean());
        // The default special_slot maps the golden helmet to 2.
        assertEquals(2, upgradeConfig.getAsJsonObject("special_slot").get("minecraft:golden_helmet").getAsInt());

        assertTrue(RangeFix.INSTANCE.getConfig() != null);
        assertInstanceOf(FakeUpgradeOrbItem.class, ForgeRegistries.ITEMS.getValue(RangeFix.id("armor_upgrade_orb")));
        assertTrue(Registries.f_279569_.containsKey(RangeFix.id("iss_orb")));
        assertInstanceOf(UpgradeSlotAddRecipe.Serializer.class,
                ForgeRegistries.RECIPE_SERIALIZERS.getValue(ResourceLocation.parse("issrangefix:upgrade_slot_add")));
    }
}
