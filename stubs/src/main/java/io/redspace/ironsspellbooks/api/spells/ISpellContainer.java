// Stand-in for Iron's Spells 'n Spellbooks: the spells held by a stack, kept in its tag as
// "ISB_Spells" {spell id: level}.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface ISpellContainer {
    String SPELLS = "ISB_Spells";

    static boolean isSpellContainer(ItemStack stack) {
        return stack.m_41783_() != null && stack.m_41783_().m_128441_(SPELLS);
    }

    static ISpellContainer get(ItemStack stack) {
        // Reads ISB_Spells as spell id to level, unlike Iron's Spells, whose container keeps a
        // list of spell slots there.
        CompoundTag spells = stack.m_41784_().m_128469_(SPELLS);
        return new ISpellContainer() {
            @Override
            public List<SpellData> getActiveSpells() {
                return spells.getAllKeys().stream()
                        .map(id -> new SpellData(SpellRegistry.getSpell(ResourceLocation.parse(id)), spells.m_128451_(id))).toList();
            }

            @Override
            public boolean removeSpell(AbstractSpell spell, ItemStack target) {
                CompoundTag held = target.m_41784_().m_128469_(SPELLS);
                boolean removed = held.m_128441_(spell.getSpellResource().toString());
                held.remove(spell.getSpellResource().toString());
                target.m_41784_().put(SPELLS, held);
                return removed;
            }
        };
    }

    List<SpellData> getActiveSpells();

    boolean removeSpell(AbstractSpell spell, ItemStack stack);
}
