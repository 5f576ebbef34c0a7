/*
 * Sets up the mod when the loader constructs it. It loads the range config it keeps, loads the orb
 * and upgrade-type configs, registers items and recipes on the mod event bus, and subscribes
 * itself to the Forge event bus. Other code reaches the kept config through the static INSTANCE
 * and getConfig.
 */
package com.syrora.rangefix;

import com.mojang.logging.LogUtils;
import com.syrora.rangefix.configs.RangeFixConfig;
import com.syrora.rangefix.configs.UpgradeOrbConfig;
import com.syrora.rangefix.configs.UpgradeTypeConfig;
import com.syrora.rangefix.init.ItemRegistry;
import com.syrora.rangefix.init.RecipeRegistry;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

@Mod(RangeFix.MOD_ID)
public class RangeFix {
    /**
     * Assigned only as the constructor's last step, so it is still null while the configs load and
     * the registries register.
     */
    public static RangeFix INSTANCE = null;
    public final static String MOD_ID = "issrangefix";
    public static final Logger LOGGER = LogUtils.getLogger();
    private final RangeFixConfig config;

    public RangeFix() {
        // Relative path, so the file is resolved against the game's working directory.
        var configPath = Paths.get("config/ISSRangeFix.json");
        this.config = new RangeFixConfig(configPath);

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        var upgradeConfigPath = Paths.get("config/ISSUpgrade.json");
        new UpgradeOrbConfig(upgradeConfigPath);

        var upgradeTypeConfigPath = Paths.get("config/ISSUpgradeConfig.json");
        // The UpgradeTypeConfig object is dropped because its constructor stores the parsed JSON
        // in that class's static config field.
        new UpgradeTypeConfig(upgradeTypeConfigPath);
        ItemRegistry.register(modEventBus);
        RecipeRegistry.register(modEventBus);
        MinecraftForge.EVENT_BUS.register(this);

        INSTANCE = this;
    }

    public RangeFixConfig getConfig() {
        return this.config;
    }

    /**
     * Builds an id in this mod's namespace; for example, id("orb") gives issrangefix:orb.
     */
    public static @NotNull ResourceLocation id(@NotNull String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
