/*
 * Draws the local player's modules as a 7-wide, 2-row grid of 18-px cells with a page counter
 * beside it, and turns clicks and wheel moves over the grid into ModuleClick and ChangePage
 * packets. The module data is read again from ModularData.get on every frame, so the bar keeps no
 * state of its own.
 */
package com.dravetra.client;

import com.dravetra.module.ModularData;
import com.dravetra.net.Network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.world.item.ItemStack;

/** Canvas for the two-row module bar and page indicator. */
public class ModuleBarWidget extends AbstractWidget {
    public static final int WIDTH = 18 * 7;
    public static final int HEIGHT = 18 * 2;

    public ModuleBarWidget(int x, int y) {
        super(x, y, WIDTH, HEIGHT, CommonComponents.f_237098_);
    }

    /**
     * Maps a point to a cell index row*7+col, or returns -1 outside the grid; for example, a point
     * 40,20 from the origin is row 1, column 2, so cell 9.
     */
    private int slotAt(double mx, double my) {
        int cx = (int) (mx - m_252754_()), cy = (int) (my - m_252907_());
        if (cx < 0 || cy < 0 || cx >= WIDTH || cy >= HEIGHT) return -1;
        return (cy / 18) * 7 + cx / 18;
    }

    @Override
    public void m_87963_(GuiGraphics g, int mx, int my, float partial) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn while there is no f_91074_, since the data is looked up from it.
        if (mc.f_91074_ == null) return;
        ModularData d = ModularData.get(mc.f_91074_);
        int x = m_252754_(), y = m_252907_();
        UiUtil.roundBox(g, x - 3, y - 3, WIDTH + 6, HEIGHT + 6, 0x70000000);
        // Only MODULE_SLOTS cells are drawn; with fewer than 14, the remaining grid cells stay
        // blank and the hover and click checks reject their indices.
        for (int i = 0; i < ModularData.MODULE_SLOTS; i++) {
            int sx = x + (i % 7) * 18, sy = y + (i / 7) * 18;
            ItemStack s = d.modules.get(i);
            UiUtil.slot(g, sx, sy, s);
            if (!s.m_41619_()) {
                g.m_280480_(s, sx + 1, sy + 1);
                g.m_280370_(mc.f_91062_, s, sx + 1, sy + 1);
            }
        }
        // The counter is 1-based and is drawn 36 px to the right of the grid.
        g.m_280056_(mc.f_91062_, (d.page + 1) + "/" + d.pageCount(), x + WIDTH + 36, y + 3, 0xFFFFFF, true);
        int hover = slotAt(mx, my);
        if (hover >= 0 && hover < ModularData.MODULE_SLOTS && !d.modules.get(hover).m_41619_())
            g.m_280153_(mc.f_91062_, d.modules.get(hover), mx, my);
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        int i = slotAt(mx, my);
        if (i < 0 || i >= ModularData.MODULE_SLOTS) return false;
        Network.CHANNEL.sendToServer(new Network.ModuleClick(i));
        return true;
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        if (slotAt(mx, my) < 0) return false;
        // Wheeling up (positive delta) asks for the previous page and wheeling down for the next
        // one; any wheel event over the grid is consumed.
        Network.CHANNEL.sendToServer(new Network.ChangePage(delta > 0 ? -1 : 1));
        return true;
    }

    @Override
    protected void m_168797_(NarrationElementOutput out) {}
}
