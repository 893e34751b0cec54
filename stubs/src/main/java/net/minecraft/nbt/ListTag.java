// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public ListTag copy() {
        ListTag l = new ListTag();
        // Only compound elements are copied; Minecraft's copy copies every element.
        for (Tag t : this) l.add(t instanceof CompoundTag c ? c.m_6426_() : t);
        return l;
    }
}
