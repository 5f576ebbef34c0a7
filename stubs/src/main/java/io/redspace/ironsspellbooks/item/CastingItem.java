// Stand-in for Iron's Spells 'n Spellbooks: the item class that upgrade rules test for.
package io.redspace.ironsspellbooks.item;

import net.minecraft.world.item.Item;

public class CastingItem extends Item {
    public CastingItem(Properties properties) {
        super(properties);
    }
}
