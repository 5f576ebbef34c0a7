/*
 * Sets up the item and creative-tab deferred registers, two custom rarities and one creative tab.
 * Items registered through registerItem are also recorded in a shared list, which the tab's
 * display lambda walks when the tab contents are built, so only items added that way appear in the
 * tab. register must be handed the event bus so both deferred registers take part in registration.
 */
package com.syrora.rangefix.init;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemRegistry {
    public static final Rarity RARITY_DUST = Rarity.create("issrangefix:dust", ChatFormatting.GRAY);
    public static final Rarity RARITY_TRASH = Rarity.create("issrangefix:trash", ChatFormatting.DARK_GRAY);
    private static final List<RegistryObject<Item>> ITEMS_FOR_CREATIVE_TAB = new ArrayList<>();

    public static <T extends Item> RegistryObject<T> registerItem(String name, Supplier<T> itemSupplier) {
        RegistryObject<T> item = ITEMS.register(name, itemSupplier);
        // The cast lets one list hold entries of any Item subtype, and entries are only read back
        // as Item.
        ITEMS_FOR_CREATIVE_TAB.add((RegistryObject<Item>) item);
        return item;
    }
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "issrangefix");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "issrangefix");
    public static final RegistryObject<CreativeModeTab> ORB_TAB = CREATIVE_MODE_TABS.register("iss_orb", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.issrangefix.iss_orb_tab"))
            .m_257737_(() -> new ItemStack(io.redspace.ironsspellbooks.registries.ItemRegistry.UPGRADE_ORB.get()))
            .m_257501_((params, output) -> {
                for (RegistryObject<Item> item : ITEMS_FOR_CREATIVE_TAB) {
                    // Skips entries that hold no item yet, so the lambda does not call get on an
                    // unpopulated entry.
                    if (item.isPresent()) {
                        output.m_246326_(item.get());
                    }
                }
            })
            .m_257652_()
    );

    /**
     * Both registers must be attached to the bus before registration runs, or their entries are
     * never populated.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
        ITEMS.register(eventBus);
    }
}
