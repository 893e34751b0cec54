// Stand-in for Minecraft's ChestMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends SimpleMenu {
    private ChestMenu(int id, Inventory inv, Container c) { super(MenuType.GENERIC_9x3, id, inv, c); }

    public static ChestMenu m_39237_(int id, Inventory inv, Container c) { return new ChestMenu(id, inv, c); }
}
