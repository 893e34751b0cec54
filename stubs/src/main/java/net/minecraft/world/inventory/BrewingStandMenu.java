// Stand-in for Minecraft's BrewingStandMenu over a brewing stand's container and values.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class BrewingStandMenu extends SimpleMenu {
    public BrewingStandMenu(int id, Inventory inv, Container c, ContainerData data) { super(MenuType.BREWING, id, inv, c); m_38884_(data); }
}
