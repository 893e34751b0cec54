// Stand-in for Minecraft's SimpleContainer: a fixed list of stacks, saved without their slot numbers.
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

    /** Saved as a plain list of the stacks, without their slots, as Minecraft does. */
    public ListTag m_7927_() {
        ListTag l = new ListTag();
        for (ItemStack s : items) if (!s.m_41619_()) l.add(s.m_41739_(new CompoundTag()));
        return l;
    }

    /** Each stack is added as Minecraft's addItem does: merged into matching stacks, the rest into the first empty slot. */
    public void m_7797_(ListTag l) {
        items.clear();
        for (Tag t : l) {
            ItemStack s = ItemStack.m_41712_((CompoundTag) t);
            for (ItemStack in : items) {
                if (s.m_41619_() || in.m_41619_() || !ItemStack.m_150942_(in, s)) continue;
                int mv = Math.min(s.m_41613_(), Math.min(m_6893_(), in.m_41741_()) - in.m_41613_());
                if (mv > 0) { in.m_41769_(mv); s.m_41774_(mv); }
            }
            for (int i = 0; i < items.size(); i++) if (!s.m_41619_() && items.get(i).m_41619_()) { items.set(i, s); s = ItemStack.f_41583_; }
        }
    }
}
