// Stand-in for Iron's Spells 'n Spellbooks: the server settings on upgrades (3 upgrades at most by
// default; item black- and whitelist, empty by default).
package io.redspace.ironsspellbooks.config;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class ServerConfigs {
    public static final Supplier<Integer> MAX_UPGRADES = () -> 3;
    public static final Set<Item> UPGRADE_BLACKLIST_ITEMS = new HashSet<>();
    public static final Set<Item> UPGRADE_WHITELIST_ITEMS = new HashSet<>();
}
