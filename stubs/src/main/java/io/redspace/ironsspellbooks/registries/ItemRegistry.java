// Stand-in for Iron's Spells 'n Spellbooks: its upgrade orb and scroll items; the stand-in host
// registers them as irons_spellbooks:upgrade_orb and irons_spellbooks:scroll.
package io.redspace.ironsspellbooks.registries;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class ItemRegistry {
    private static final Item UPGRADE_ORB_ITEM = new Item(new Item.Properties());
    private static final Item SCROLL_ITEM = new Item(new Item.Properties());
    public static final Supplier<Item> UPGRADE_ORB = () -> UPGRADE_ORB_ITEM;
    public static final Supplier<Item> SCROLL = () -> SCROLL_ITEM;
}
