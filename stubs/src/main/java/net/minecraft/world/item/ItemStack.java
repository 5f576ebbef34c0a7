// Stand-in for Minecraft 1.20.1: an item, a count and a tag; getTooltipLines builds the tooltip as
// the game does (name, the item's own lines, then ItemTooltipEvent).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    /**
     * Null for the empty constant and the old item once shrunk to zero; Minecraft's getItem gives
     * air for any empty stack.
     */
    public Item m_41720_() {
        return item;
    }

    public int getCount() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        this.count -= amount;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public boolean m_150930_(Item other) {
        return !m_41619_() && item == other;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return !m_41619_() && ItemTags.getValues(tag).contains(item);
    }

    public String m_41778_() {
        return item.getDescriptionId();
    }

    public @Nullable CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41700_(String key, CompoundTag value) {
        m_41784_().put(key, value);
    }

    public void m_41749_(String key) {
        if (tag != null) {
            tag.remove(key);
            if (tag.isEmpty()) tag = null;
        }
    }

    public List<Component> getTooltipLines(@Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        // The name is uncoloured, the level is null and no enchantment or modifier lines are
        // added; Minecraft colours the name by rarity, passes the player's level and adds those
        // lines.
        lines.add(item.m_7626_(this));
        item.m_7373_(this, null, lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, flag, lines, player));
        return lines;
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + item + (tag == null ? "" : tag.toString());
    }
}
