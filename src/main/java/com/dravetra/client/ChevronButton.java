/*
 * Draws a bordered square button with a seven-step arrow shape pointing toward the side chosen by
 * dir, and runs the supplied Runnable from m_5716_. The fill and arrow colors are read from
 * m_198029_() and f_93623_ on every draw, so a caller can change f_93623_ just before drawing to
 * grey the arrow out.
 */
package com.dravetra.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.CommonComponents;

/** Small button drawn as a chevron pointing in one of four directions. */
public class ChevronButton extends AbstractWidget {
    /**
     * Any dir value other than these four draws the same shape as DOWN, because the switch falls
     * through to default.
     */
    public static final int LEFT = 0, RIGHT = 1, UP = 2, DOWN = 3;
    private final int dir;
    private final Runnable action;

    public ChevronButton(int x, int y, int w, int h, int dir, Runnable action) {
        super(x, y, w, h, CommonComponents.f_237098_);
        this.dir = dir;
        this.action = action;
    }

    @Override
    public void m_87963_(GuiGraphics g, int mx, int my, float pt) {
        int x = m_252754_(), y = m_252907_();
        g.m_280509_(x, y, x + f_93618_, y + f_93619_, 0xFF000000);
        // The inner fill is 0xFFDCDCDC only when m_198029_() and f_93623_ are both true. The next
        // two calls paint 1-pixel 0xFF8B8B8B strips along the right and bottom inner edges.
        g.m_280509_(x + 1, y + 1, x + f_93618_ - 1, y + f_93619_ - 1,
            m_198029_() && f_93623_ ? 0xFFDCDCDC : 0xFFFFFFFF);
        g.m_280509_(x + f_93618_ - 2, y + 1, x + f_93618_ - 1, y + f_93619_ - 1, 0xFF8B8B8B);
        g.m_280509_(x + 1, y + f_93619_ - 2, x + f_93618_ - 1, y + f_93619_ - 1, 0xFF8B8B8B);
        int c = f_93623_ ? 0xFF000000 : 0xFFA8A8A8;
        int cx = x + f_93618_ / 2, cy = y + f_93619_ / 2;
        // Each k gives a 2-pixel span shifted by |k|. For LEFT at k=0 it runs from cx-2 to cx, and
        // at k=±3 from cx+1 to cx+3, so the point lies on the left.
        for (int k = -3; k <= 3; k++) {
            int a = Math.abs(k);
            switch (dir) {
                case LEFT -> g.m_280509_(cx - 2 + a, cy + k, cx + a, cy + k + 1, c);
                case RIGHT -> g.m_280509_(cx - a, cy + k, cx + 2 - a, cy + k + 1, c);
                case UP -> g.m_280509_(cx + k, cy - 2 + a, cx + k + 1, cy + a, c);
                default -> g.m_280509_(cx + k, cy - a, cx + k + 1, cy + 2 - a, c);
            }
        }
    }

    @Override
    public void m_5716_(double mx, double my) {
        action.run();
    }

    @Override
    protected void m_168797_(NarrationElementOutput out) {
        m_168802_(out);
    }
}
