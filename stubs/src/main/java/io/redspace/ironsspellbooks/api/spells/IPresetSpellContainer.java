// Stand-in for Iron's Spells 'n Spellbooks: an item that comes with spells of its own.
package io.redspace.ironsspellbooks.api.spells;

public interface IPresetSpellContainer {
}
