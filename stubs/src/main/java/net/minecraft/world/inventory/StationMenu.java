// Stand-in helper for the slot-only vanilla stations (smithing, grindstone, stonecutter, cartography): their items go back on close.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class StationMenu extends SimpleMenu {
    protected StationMenu(MenuType<?> type, int id, Inventory inv, int slots) { super(type, id, inv, new SimpleContainer(slots)); }

    @Override public void m_6877_(Player p) { super.m_6877_(p); if (!p.m_9236_().f_46443_) m_150411_(p, container); }
}
