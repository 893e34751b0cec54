// Stand-in for Minecraft's AbstractContainerMenu: slots, carried stack, clicks, quick-move and syncing to the client's copy.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final List<ContainerData> data = new ArrayList<>();
    public final int f_38840_;
    private final MenuType<?> type;
    private ItemStack carried = ItemStack.f_41583_;
    private int stateId;
    /** Set by the host on a server menu: sends this menu's slots, carried stack and values to the client's copy. */
    public Consumer<AbstractContainerMenu> synchronizer;

    protected AbstractContainerMenu(MenuType<?> type, int id) { this.type = type; f_38840_ = id; }

    public MenuType<?> getType() { return type; }

    protected Slot m_38897_(Slot s) { s.f_40219_ = f_38839_.size(); f_38839_.add(s); return s; }
    protected void m_38884_(ContainerData d) { data.add(d); }

    /** The 27 main and 9 hotbar slots of a player inventory, in the vanilla layout. */
    protected void addPlayerSlots(Inventory inv, int x, int y) {
        for (int r = 0; r < 3; r++) for (int c = 0; c < 9; c++) m_38897_(new Slot(inv, 9 + c + r * 9, x + c * 18, y + r * 18));
        for (int c = 0; c < 9; c++) m_38897_(new Slot(inv, c, x + c * 18, y + 58));
    }

    public ItemStack m_142621_() { return carried; }
    public void m_142503_(ItemStack s) { carried = s; }
    public int m_182425_() { return ++stateId; }
    public void m_150404_(int slot, ItemStack s) {}

    public void m_38946_() { if (synchronizer != null) synchronizer.accept(this); }

    public void m_6199_(Container c) {}
    public boolean m_6366_(Player p, int id) { return false; }
    public abstract boolean m_6875_(Player p);
    /** A menu at a block position is valid only beside that block; the stand-in level holds no blocks. */
    protected static boolean m_38889_(ContainerLevelAccess access, Player p) { return access.m_39299_((level, pos) -> false, true); }
    public abstract ItemStack m_7648_(Player p, int index);
    public boolean m_5882_(ItemStack s, Slot slot) { return true; }

    public void m_6877_(Player p) {
        if (!carried.m_41619_() && !p.m_9236_().f_46443_) { p.m_150109_().m_36054_(carried); if (!carried.m_41619_()) p.m_36176_(carried, false); }
        carried = ItemStack.f_41583_;
    }

    /** Hands every stack of the container back to the player, dropping what does not fit. */
    protected void m_150411_(Player p, Container c) {
        for (int i = 0; i < c.m_6643_(); i++) {
            ItemStack s = c.m_8016_(i);
            p.m_150109_().m_36054_(s);
            if (!s.m_41619_()) p.m_36176_(s, false);
        }
    }

    /** Merges into matching stacks, then fills the first empty slot that takes the stack. */
    protected boolean m_38903_(ItemStack s, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !s.m_41619_(); pass++) {
            for (int k = 0; k < end - start && !s.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack t = slot.m_7993_();
                if (pass == 0 && !t.m_41619_() && ItemStack.m_150942_(s, t)) {
                    int mv = Math.min(slot.m_5866_(t) - t.m_41613_(), s.m_41613_());
                    if (mv > 0) { t.m_41769_(mv); s.m_41774_(mv); slot.m_6654_(); moved = true; }
                } else if (pass == 1 && t.m_41619_() && slot.m_5857_(s)) {
                    slot.m_5852_(s.m_41620_(Math.min(s.m_41613_(), slot.m_5866_(s))));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    /** A click in the menu: left or right pickup/place/merge/swap, or shift-click. */
    public void m_150399_(int slotId, int button, ClickType type, Player p) {
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        if (!slot.m_6659_()) return;
        if (type == ClickType.QUICK_MOVE) {
            if (!slot.m_8010_(p)) return;
            ItemStack r = m_7648_(p, slotId);
            while (!r.m_41619_() && slot.m_7993_().m_41720_() == r.m_41720_()) r = m_7648_(p, slotId);
            return;
        }
        ItemStack in = slot.m_7993_();
        if (carried.m_41619_()) {
            if (in.m_41619_() || !slot.m_8010_(p)) return;
            ItemStack taken = slot.m_6201_(button == 0 ? in.m_41613_() : (in.m_41613_() + 1) / 2);
            carried = taken;
            slot.m_142406_(p, taken);
        } else if (in.m_41619_()) {
            if (!slot.m_5857_(carried)) return;
            slot.m_5852_(carried.m_41620_(Math.min(button == 0 ? carried.m_41613_() : 1, slot.m_5866_(carried))));
        } else if (ItemStack.m_150942_(in, carried)) {
            if (!slot.m_5857_(carried)) return;
            int mv = Math.min(button == 0 ? carried.m_41613_() : 1, slot.m_5866_(in) - in.m_41613_());
            if (mv > 0) { in.m_41769_(mv); carried.m_41774_(mv); slot.m_6654_(); }
        } else if (slot.m_5857_(carried) && slot.m_8010_(p) && carried.m_41613_() <= slot.m_5866_(carried)) {
            ItemStack old = in;
            slot.m_5852_(carried);
            carried = old;
        }
        if (carried.m_41619_()) carried = ItemStack.f_41583_;
    }
}
