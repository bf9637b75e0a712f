// Stand-in for net.minecraft.nbt.ListTag (not the real game): an ordered list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Accepts mixed tag types; the game throws.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public byte m_7060_() { return TAG_LIST; }

    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : this) copy.add(t.m_6426_());
        return copy;
    }

    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }
}
