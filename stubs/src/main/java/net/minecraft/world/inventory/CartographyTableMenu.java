// Stand-in for Minecraft's CartographyTableMenu (map, additional item, result).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class CartographyTableMenu extends StationMenu {
    public CartographyTableMenu(int id, Inventory inv, ContainerLevelAccess access) { super(MenuType.CARTOGRAPHY, id, inv, 3); }
}
