// Stand-in for the vanilla container screens: one plain screen for every vanilla menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ContainerScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public ContainerScreen(AbstractContainerMenu menu, Inventory inv, Component title) { super(menu, inv, title); }

    @Override
    protected void m_7286_(GuiGraphics g, float partial, int mx, int my) {
        // Fills a flat grey box where vanilla blits the chest container texture.
        g.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xFFC6C6C6);
        f_97732_.f_38839_.forEach(s -> frame(g, s));
    }
}
