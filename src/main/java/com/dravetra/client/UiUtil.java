/*
 * Static drawing helpers for client widgets: boxes with cut corners, per-channel colour scaling, a
 * colour by module kind, and an 18-px module slot cell built from these.
 */
package com.dravetra.client;

import com.dravetra.module.ModuleItem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

public final class UiUtil {
    private UiUtil() {}

    /**
     * The three fills leave the corners unpainted in a two-step stair: row 0 is inset by 2, row 1
     * by 1, and the rest is full width.
     */
    public static void roundBox(GuiGraphics g, int x, int y, int w, int h, int c) {
        g.m_280509_(x + 2, y, x + w - 2, y + h, c);
        g.m_280509_(x, y + 2, x + w, y + h - 2, c);
        g.m_280509_(x + 1, y + 1, x + w - 1, y + h - 1, c);
    }

    /**
     * Multiplies each channel by f, clamps it to 0..255 and sets full alpha; 0x3B82F6 at 0.45
     * gives 0xFF1A3A6E.
     */
    public static int shade(int rgb, float f) {
        int r = Math.max(0, Math.min(255, (int) (((rgb >> 16) & 255) * f)));
        int g = Math.max(0, Math.min(255, (int) (((rgb >> 8) & 255) * f)));
        int b = Math.max(0, Math.min(255, (int) (((rgb) & 255) * f)));
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    /** Colour by module kind: blue for slot modules, green for tab modules, amber for the rest, grey otherwise. */
    public static int categoryColor(ItemStack s) {
        if (s.m_41720_() instanceof ModuleItem m) {
            // Slot count is checked first, so a type with both slots and a tab counts as blue.
            if (m.type.slots > 0) return 0xFF3B82F6;
            if (m.type.tab != null) return 0xFF22C55E;
            return 0xFFF59E0B;
        }
        return 0xFF888888;
    }

    /**
     * An empty stack gets a grey frame around a black well; any other stack gets its category
     * colour with an inner box shaded to 0.45.
     */
    public static void slot(GuiGraphics g, int x, int y, ItemStack s) {
        if (s.m_41619_()) {
            roundBox(g, x, y, 18, 18, 0xFF3C3C3C);
            roundBox(g, x + 1, y + 1, 16, 16, 0xFF000000);
        } else {
            int c = categoryColor(s);
            roundBox(g, x, y, 18, 18, c);
            roundBox(g, x + 1, y + 1, 16, 16, shade(c, 0.45f));
        }
    }

}
