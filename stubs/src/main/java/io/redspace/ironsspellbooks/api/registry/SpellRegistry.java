// Stand-in for Iron's Spells 'n Spellbooks: the spells by id.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class SpellRegistry {
    private static final Map<ResourceLocation, AbstractSpell> SPELLS = new LinkedHashMap<>();

    public static void register(AbstractSpell spell) {
        SPELLS.put(spell.getSpellResource(), spell);
    }

    public static AbstractSpell getSpell(ResourceLocation id) {
        AbstractSpell spell = SPELLS.get(id);
        // Unknown ids throw here; Iron's Spells returns its none spell instead.
        if (spell == null) throw new IllegalArgumentException("Unknown spell " + id);
        return spell;
    }
}
