// Stand-in for Minecraft's SimpleContainer: a fixed list of stacks, saved with their slot numbers.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    protected final NonNullList<ItemStack> items;

    public SimpleContainer(int size) { items = NonNullList.m_122780_(size, ItemStack.f_41583_); }

    @Override public int m_6643_() { return items.size(); }
    @Override public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
    @Override public ItemStack m_8020_(int i) { return items.get(i); }
    @Override public ItemStack m_7407_(int i, int count) {
        ItemStack s = items.get(i).m_41620_(count);
        if (!s.m_41619_()) m_6596_();
        return s;
    }
    @Override public ItemStack m_8016_(int i) { ItemStack s = items.get(i); items.set(i, ItemStack.f_41583_); return s; }
    @Override public void m_6836_(int i, ItemStack s) { items.set(i, s); m_6596_(); }
    @Override public void m_6596_() {}
    @Override public boolean m_6542_(Player p) { return true; }
    @Override public void m_6211_() { items.clear(); m_6596_(); }

    public ListTag m_7927_() {
        ListTag l = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) continue;
            CompoundTag t = items.get(i).m_41739_(new CompoundTag());
            t.m_128344_("Slot", (byte) i);
            l.add(t);
        }
        return l;
    }

    public void m_7797_(ListTag l) {
        items.clear();
        for (Tag t : l) {
            CompoundTag c = (CompoundTag) t;
            int i = c.m_128445_("Slot");
            if (i >= 0 && i < items.size()) items.set(i, ItemStack.m_41712_(c));
        }
    }
}
