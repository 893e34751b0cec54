// Stand-in for Minecraft's SimpleMenuProvider.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public record SimpleMenuProvider(Constructor constructor, Component m_5446_) implements MenuProvider {
    public interface Constructor { AbstractContainerMenu createMenu(int id, Inventory inv, Player p); }

    @Override public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) { return constructor.createMenu(id, inv, p); }
}
