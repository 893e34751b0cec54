// Stand-in for Minecraft's RecipeBookComponent: a 147x166 panel left of the screen's panel that can be shown or hidden.
package net.minecraft.client.gui.screens.recipebook;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.Slot;

public class RecipeBookComponent implements GuiEventListener, Renderable {
    public static final int WIDTH = 147, HEIGHT = 166;
    private boolean visible, narrow;
    private int width, height;

    public void m_100309_(int width, int height, Minecraft mc, boolean narrow, RecipeBookMenu<?> menu) {
        this.width = width; this.height = height; this.narrow = narrow;
    }

    public boolean m_100385_() { return visible; }
    public void m_100384_() { visible = !visible; }
    public void m_100386_() {}
    public void m_100387_() {}
    public void m_6904_(Slot s) {}

    /** The panel's left edge: pushed right to make room for the book while it shows on a wide screen. */
    public int m_181401_(int width, int imageWidth) {
        return visible && !narrow ? 177 + (width - imageWidth - 200) / 2 : (width - imageWidth) / 2;
    }

    public int left() { return (width - WIDTH) / 2 - (narrow ? 0 : 86); }
    public int top() { return (height - HEIGHT) / 2; }

    private boolean inside(double mx, double my) { return mx >= left() && my >= top() && mx < left() + WIDTH && my < top() + HEIGHT; }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float partial) {
        if (visible) g.m_280509_(left(), top(), left() + WIDTH, top() + HEIGHT, 0xFF8B7355);
    }

    /**
     * Drawing the ghost recipe and its tooltip does nothing here.
     */
    public void m_280128_(GuiGraphics g, int left, int top, boolean big, float partial) {}
    public void m_280545_(GuiGraphics g, int left, int top, int mx, int my) {}

    @Override public boolean m_6375_(double mx, double my, int button) { return visible && inside(mx, my); }

    /**
     * The bounds passed in are ignored; Minecraft also requires the point to lie outside that
     * panel.
     */
    public boolean m_100297_(double mx, double my, int left, int top, int w, int h, int button) { return !visible || !inside(mx, my); }
}
