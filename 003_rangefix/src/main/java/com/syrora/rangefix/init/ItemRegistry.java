package com.syrora.rangefix.init;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's item and creative-tab registers. Items added through registerItem are also
 * listed on the orb tab.
 */
public class ItemRegistry {
    private static final List<RegistryObject<Item>> ITEMS_FOR_CREATIVE_TAB = new ArrayList<>();
    /**
     * Registers through ITEMS and records the entry so the tab lists it; items registered straight
     * on ITEMS never show on the tab.
     */
    public static <T extends Item> RegistryObject<T> registerItem(String name, Supplier<T> itemSupplier) {
        RegistryObject<T> item = ITEMS.register(name, itemSupplier);
        // Entries are kept in registration order, which is the order the tab shows them.
        ITEMS_FOR_CREATIVE_TAB.add(item);
        return item;
    }

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "issrangefix");

    public static final RegistryObject<CreativeModeTab> ORB_TAB = CREATIVE_MODE_TABS.register("iss_orb",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.issrangefix.iss_orb_tab"))
                    .m_257737_(() -> new ItemStack((ItemLike) io.redspace.ironsspellbooks.registries.ItemRegistry.UPGRADE_ORB.get()))
                    .m_257501_((pParameters, pOutput) -> {
                        // Runs each time the tab contents are built, after registration, so every
                        // recorded entry can be resolved.
                        ITEMS_FOR_CREATIVE_TAB.forEach(ITEMRegistryObject -> {
                            // Skips entries whose registration did not happen so get() is never
                            // called on an absent object.
                            if (ITEMRegistryObject.isPresent()) {
                                pOutput.m_246326_(ITEMRegistryObject.get());
                            }
                        });
                    }).m_257652_());


    /**
     * Defined after the tab, yet registerItem reads it; items must only be registered once class
     * loading has finished.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "issrangefix");

    /**
     * Both registers must be attached to the mod event bus before registration fires, or their
     * entries are never created.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);

        ITEMS.register(eventBus);
    }

}
