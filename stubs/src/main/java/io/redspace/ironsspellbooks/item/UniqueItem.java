// Stand-in for Iron's Spells 'n Spellbooks: an item whose spells are its own and stay.
package io.redspace.ironsspellbooks.item;

public interface UniqueItem {
}
