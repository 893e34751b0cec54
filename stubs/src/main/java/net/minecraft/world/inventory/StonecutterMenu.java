// Stand-in for Minecraft's StonecutterMenu (input and result slot).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class StonecutterMenu extends StationMenu {
    public StonecutterMenu(int id, Inventory inv, ContainerLevelAccess access) { super(MenuType.STONECUTTER, id, inv, 2, access); }
}
