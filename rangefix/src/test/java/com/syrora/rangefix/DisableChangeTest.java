/*
 * Loads the mod with disable_change set true, then checks that the upgrade_slot_add serializer is
 * left unregistered while the armor upgrade orb item is still registered.
 */
package com.syrora.rangefix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** Loading with "disable_change": true: the upgrade-slot recipe serializer is left out. */
class DisableChangeTest {
    @Test
    void disableChangeLeavesTheSerializerOut() throws Exception {
        // TestMod.load clears the config folder first, so this is the only file that is read.
        TestMod.load(Map.of("ISSUpgradeConfig.json",
                "{\"disable_change\": true, \"special_slot\": {}, \"upgradeWhitelist\": [], \"upgradeBlacklist\": []}"));
        assertFalse(ForgeRegistries.RECIPE_SERIALIZERS.containsKey(RangeFix.id("upgrade_slot_add")));
        assertTrue(ForgeRegistries.ITEMS.containsKey(RangeFix.id("armor_upgrade_orb")));
    }
}
