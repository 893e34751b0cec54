// Stand-in for Minecraft's CartographyTableMenu (map, additional item, result): paper zooms a map out, a glass pane locks it, an empty map copies it.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class CartographyTableMenu extends StationMenu {
    public CartographyTableMenu(int id, Inventory inv, ContainerLevelAccess access) { super(MenuType.CARTOGRAPHY, id, inv, 3, access); }

    @Override
    protected Slot slot(Container c, int i, int x, int y) {
        return new Slot(c, i, x, y) {
            @Override public boolean m_5857_(ItemStack s) { return i < 2; }
            @Override public void m_6654_() { super.m_6654_(); if (i < 2) m_6199_(c); }
            @Override public void m_142406_(Player p, ItemStack s) { if (i == 2) { c.m_7407_(0, 1); c.m_7407_(1, 1); } m_6199_(c); }
        };
    }

    @Override
    public void m_6199_(Container c) {
        ItemStack map = c.m_8020_(0), add = c.m_8020_(1);
        if (map.m_41619_() || add.m_41619_()) { c.m_8016_(2); return; }
        // Minecraft refuses paper at full zoom and any change to a locked map; this stub adds the
        // tag without reading the map's data.
        access.m_39292_((level, pos) -> {
            ItemStack out = map.m_41777_();
            out.m_41764_(add.m_150930_(Items.get("map")) ? 2 : 1);
            if (add.m_150930_(Items.get("paper"))) out.m_41784_().m_128405_("map_scale_direction", 1);
            else if (add.m_150930_(Items.get("glass_pane"))) out.m_41784_().m_128379_("map_to_lock", true);
            else if (out.m_41613_() == 1) out = ItemStack.f_41583_;
            c.m_6836_(2, out);
            m_38946_();
        });
    }

    @Override public void m_6877_(Player p) { container.m_8016_(2); super.m_6877_(p); }
}
