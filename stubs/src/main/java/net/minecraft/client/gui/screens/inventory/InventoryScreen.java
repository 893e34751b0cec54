// Stand-in for Minecraft's InventoryScreen over the player's own menu (the creative screen in creative), and its player figure.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class InventoryScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    public InventoryScreen(Player p) { super(p.f_36095_, p.m_150109_(), Component.m_237115_("container.crafting")); }

    /** In creative the game swaps in the creative screen while initialising. */
    @Override protected void m_7856_() {
        super.m_7856_();
        if (f_96541_.f_91074_.m_7500_()) f_96541_.m_91152_(new CreativeModeInventoryScreen(f_96541_.f_91074_));
    }

    @Override protected void m_7286_(GuiGraphics g, float partial, int mx, int my) {
        g.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xFFC6C6C6);
    }

    /** The player drawn as a dark figure standing on (x, y), scale pixels per block-ish. */
    public static void m_274545_(GuiGraphics g, int x, int y, int scale, float dx, float dy, LivingEntity e) {
        int w = scale / 2, h = scale * 2;
        g.m_280509_(x - w / 2, y - h, x + w / 2, y, 0xFF3A3A5A);
        g.m_280509_(x - w / 3, y - h - w / 2, x + w / 3, y - h + w / 6, 0xFFC08860);
    }
}
