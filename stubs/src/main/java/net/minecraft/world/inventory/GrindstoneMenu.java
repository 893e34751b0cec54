// Stand-in for Minecraft's GrindstoneMenu (two inputs and a result slot).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class GrindstoneMenu extends StationMenu {
    public GrindstoneMenu(int id, Inventory inv, ContainerLevelAccess access) { super(MenuType.GRINDSTONE, id, inv, 3, access); }
}
