// Stand-in helper for the vanilla stations (smithing, grindstone, stonecutter, cartography): at a block position, their items go back on close.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class StationMenu extends SimpleMenu {
    protected final ContainerLevelAccess access;

    protected StationMenu(MenuType<?> type, int id, Inventory inv, int slots, ContainerLevelAccess access) {
        super(type, id, inv, new SimpleContainer(slots));
        this.access = access;
    }

    @Override public boolean m_6875_(Player p) { return m_38889_(access, p); }

    @Override public void m_6877_(Player p) { super.m_6877_(p); access.m_39292_((level, pos) -> m_150411_(p, container)); }
}
