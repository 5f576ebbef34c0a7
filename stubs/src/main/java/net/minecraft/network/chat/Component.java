// Stand-in for Minecraft 1.20.1: chat text, a translation key or a literal, with a colour and
// appended parts. getString() resolves keys through Language.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/**
 * Chat text as one concrete class, not Minecraft's Component interface; m_130940_ keeps only the
 * last formatting, where Minecraft merges each one into the existing style.
 */
public class Component {
    private final String key;
    private final String literal;
    private ChatFormatting style;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String key, String literal) {
        this.key = key;
        this.literal = literal;
    }

    public static Component m_237115_(String key) {
        return new Component(key, null);
    }

    public static Component m_237113_(String text) {
        return new Component(null, text);
    }

    public static Component m_237119_() {
        return new Component(null, "");
    }

    public Component m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public Component m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getKey() {
        return key;
    }

    public ChatFormatting getStyle() {
        return style;
    }

    public List<Component> getSiblings() {
        return siblings;
    }

    public String getString() {
        StringBuilder text = new StringBuilder(key != null ? Language.get(key) : literal);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
