// Stand-in for Iron's Spells 'n Spellbooks: the item class that upgrade rules test for.
package io.redspace.ironsspellbooks.item;

import net.minecraft.world.item.Item;

public class SpellBook extends Item {
    public SpellBook(Properties properties) {
        super(properties);
    }
}
