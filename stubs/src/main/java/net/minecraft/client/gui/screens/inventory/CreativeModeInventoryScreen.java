// Stand-in for Minecraft's CreativeModeInventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public CreativeModeInventoryScreen(Player p) {
        // Minecraft's screen builds its own item-picker menu and has an empty title.
        super(p.f_36095_, p.m_150109_(), Component.m_237113_("Creative"));
        f_97726_ = 195;
        f_97727_ = 136;
    }

    @Override protected void m_7286_(GuiGraphics g, float partial, int mx, int my) {
        g.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xFFC6C6C6);
    }
}
