// Stand-in for Minecraft's Inventory: 36 main slots (0..8 hotbar), 4 armor slots (36..39, feet first) and the offhand (40).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public final Player f_35978_;
    public int f_35977_;

    public Inventory(Player p) { f_35978_ = p; }

    private List<ItemStack> list(int i) { return i < 36 ? f_35974_ : i < 40 ? f_35975_ : f_35976_; }
    private int local(int i) { return i < 36 ? i : i < 40 ? i - 36 : 0; }

    @Override public int m_6643_() { return 41; }
    @Override public boolean m_7983_() { return all().isEmpty(); }
    @Override public ItemStack m_8020_(int i) { return list(i).get(local(i)); }
    @Override public ItemStack m_7407_(int i, int n) { return m_8020_(i).m_41620_(n); }
    @Override public ItemStack m_8016_(int i) { ItemStack s = m_8020_(i); m_6836_(i, ItemStack.f_41583_); return s; }
    @Override public void m_6836_(int i, ItemStack s) { list(i).set(local(i), s); }
    @Override public void m_6596_() {}
    /**
     * Minecraft returns false for a removed player or one too far away; in this stub every player
     * passes.
     */
    @Override public boolean m_6542_(Player p) { return true; }
    @Override public void m_6211_() { f_35974_.clear(); f_35975_.clear(); f_35976_.clear(); }

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    /** Vanilla pickup: merge into matching stacks, then the first empty main slot; the stack shrinks by what went in. */
    public boolean m_36054_(ItemStack s) {
        int before = s.m_41613_();
        // Minecraft tries the selected hotbar slot and the offhand before the main slots; this
        // stub merges only into the 36 main slots in index order.
        for (int i = 0; i < 36 && !s.m_41619_(); i++) {
            ItemStack t = f_35974_.get(i);
            if (t.m_41619_() || !ItemStack.m_150942_(t, s)) continue;
            int mv = Math.min(t.m_41741_() - t.m_41613_(), s.m_41613_());
            t.m_41769_(mv);
            s.m_41774_(mv);
        }
        for (int i = 0; i < 36 && !s.m_41619_(); i++)
            if (f_35974_.get(i).m_41619_()) f_35974_.set(i, s.m_41620_(Math.min(s.m_41613_(), s.m_41741_())));
        return s.m_41613_() < before;
    }

    /** Every stack, emptied out of the inventory. */
    public List<ItemStack> all() {
        List<ItemStack> out = new ArrayList<>();
        for (int i = 0; i < 41; i++) if (!m_8020_(i).m_41619_()) out.add(m_8020_(i));
        return out;
    }
}
