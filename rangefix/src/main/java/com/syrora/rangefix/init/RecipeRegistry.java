/*
 * Declares deferred registers for recipe serializers and recipe types in the issrangefix namespace
 * and registers the serializer for UpgradeSlotAddRecipe as upgrade_slot_add.
 */
package com.syrora.rangefix.init;

import com.syrora.rangefix.configs.UpgradeTypeConfig;
import com.syrora.rangefix.recipe.UpgradeSlotAddRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RecipeRegistry {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "issrangefix");
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(Registries.f_256954_, "issrangefix");

    public static final RegistryObject<RecipeSerializer<UpgradeSlotAddRecipe>> UPGRADE_SLOT_ADD_SERIALIZER =
            RECIPE_SERIALIZERS.register("upgrade_slot_add", UpgradeSlotAddRecipe.Serializer::new);

    public static void register(IEventBus eventBus) {
        // When the disable_change config entry is true, neither register is attached, so the
        // serializer is never registered and UPGRADE_SLOT_ADD_SERIALIZER stays empty; the config
        // must already hold that entry when this runs.
        if(!UpgradeTypeConfig.config.get("disable_change").getAsBoolean()) {
            RECIPE_SERIALIZERS.register(eventBus);
            RECIPE_TYPES.register(eventBus);
        }
    }
}
