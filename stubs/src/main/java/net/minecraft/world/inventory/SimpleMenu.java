// Stand-in helper for the vanilla menus the mod opens: container slots, then the player's 36, with shift-click between the two.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Every menu here stays valid for any player, unlike Minecraft's menus, which ask their container.
 */
public abstract class SimpleMenu extends AbstractContainerMenu {
    protected final Container container;
    protected final Inventory inv;

    protected SimpleMenu(MenuType<?> type, int id, Inventory inv, Container container) {
        super(type, id);
        this.container = container;
        this.inv = inv;
        for (int i = 0; i < container.m_6643_(); i++) m_38897_(slot(container, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18));
        addPlayerSlots(inv, 8, 84);
    }

    protected Slot slot(Container c, int i, int x, int y) { return new Slot(c, i, x, y); }

    @Override public boolean m_6875_(Player p) { return true; }

    @Override
    public ItemStack m_7648_(Player p, int index) {
        Slot s = f_38839_.get(index);
        if (!s.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = s.m_7993_(), copy = stack.m_41777_();
        int n = container.m_6643_();
        boolean moved = index < n ? m_38903_(stack, n, f_38839_.size(), true) : m_38903_(stack, 0, n, false);
        if (!moved) return ItemStack.f_41583_;
        if (stack.m_41619_()) s.m_5852_(ItemStack.f_41583_); else s.m_6654_();
        s.m_142406_(p, stack);
        return copy;
    }
}
