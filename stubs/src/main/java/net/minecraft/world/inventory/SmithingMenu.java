// Stand-in for Minecraft's SmithingMenu (template, base, addition, result slots).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class SmithingMenu extends StationMenu {
    public SmithingMenu(int id, Inventory inv, ContainerLevelAccess access) { super(MenuType.SMITHING, id, inv, 4, access); }
}
