// Stand-in for net.minecraft.network.chat.MutableComponent (not the real game): literal or translated text with style and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;

public class MutableComponent implements Component {
    final String text;
    final String key;
    final Object[] args;
    final List<Component> siblings = new ArrayList<>();
    final EnumSet<ChatFormatting> styles = EnumSet.noneOf(ChatFormatting.class);

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        if (format.m_126665_()) styles.removeIf(ChatFormatting::m_126665_);
        styles.add(format);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder();
        if (key == null) {
            sb.append(text);
        } else {
            Object[] resolved = new Object[args.length];
            for (int i = 0; i < args.length; i++) resolved[i] = args[i] instanceof Component c ? c.getString() : args[i];
            sb.append(I18n.m_118938_(key, resolved));
        }
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text, key, args.clone());
        // Copies siblings deeply; the game's copy puts the same sibling objects into a new list.
        siblings.forEach(s -> copy.siblings.add(s.m_6881_()));
        copy.styles.addAll(styles);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent m && Objects.equals(m.text, text) && Objects.equals(m.key, key)
                && Arrays.equals(m.args, args) && m.siblings.equals(siblings) && m.styles.equals(styles);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, key, siblings, styles);
    }

    @Override
    public String toString() {
        // Returns the plain text; the game's toString describes contents, style and siblings
        // instead.
        return getString();
    }
}
