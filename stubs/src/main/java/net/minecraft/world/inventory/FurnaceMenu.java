// Stand-in for Minecraft's FurnaceMenu over a furnace's container and values.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class FurnaceMenu extends SimpleMenu {
    public FurnaceMenu(int id, Inventory inv, Container c, ContainerData data) { super(MenuType.FURNACE, id, inv, c); m_38884_(data); }
}
