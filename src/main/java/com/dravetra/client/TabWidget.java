/*
 * A 22×22 clickable tab that draws a bevelled frame around an item icon, shows its name as a
 * tooltip and runs the supplied action when clicked.
 */
package com.dravetra.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** Individual 22x22 module tab. */
public class TabWidget extends AbstractWidget {
    private final ItemStack icon;
    private final Runnable action;
    private final boolean selected;

    public TabWidget(int x, int y, ItemStack icon, Component name, boolean selected, Runnable action) {
        super(x, y, 22, 22, name);
        this.icon = icon;
        this.action = action;
        this.selected = selected;
        this.m_257544_(Tooltip.m_257550_(name));
    }

    @Override
    public void m_87963_(GuiGraphics g, int mx, int my, float partial) {
        int x = m_252754_(), y = m_252907_();
        // Selected takes priority and gives the lightest grey; otherwise m_198029_ picks 0xB8 over
        // the idle 0xC6.
        int base = selected ? 0xFFE0E0E0 : m_198029_() ? 0xFFB8B8B8 : 0xFFC6C6C6;
        // Black border, a white top-left edge and a dark bottom-right edge, with the base colour
        // filling the inside from 2 to 20.
        g.m_280509_(x, y, x + 22, y + 22, 0xFF000000);
        g.m_280509_(x + 1, y + 1, x + 21, y + 21, 0xFFFFFFFF);
        g.m_280509_(x + 2, y + 2, x + 21, y + 21, 0xFF555555);
        g.m_280509_(x + 2, y + 2, x + 20, y + 20, base);
        g.m_280480_(icon, x + 3, y + 3);
    }

    @Override
    public void m_5716_(double mx, double my) { action.run(); }

    @Override
    protected void m_168797_(NarrationElementOutput out) {
        this.m_168802_(out);
    }
}
