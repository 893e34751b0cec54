// Stand-in for Minecraft's AbstractWidget: position, size, active/visible flags, hover and left-click.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
    private int x, y;
    public int f_93618_, f_93619_;
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;
    protected boolean isHovered;
    private final Component message;
    public Tooltip tooltip;

    public AbstractWidget(int x, int y, int w, int h, Component message) {
        this.x = x; this.y = y; f_93618_ = w; f_93619_ = h; this.message = message;
    }

    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public void m_264152_(int x, int y) { this.x = x; this.y = y; }
    public Component getMessage() { return message; }
    /**
     * The tooltip is only stored, and nothing here draws it on hover.
     */
    public void m_257544_(Tooltip t) { tooltip = t; }
    public boolean m_198029_() { return isHovered; }
    /**
     * Only visibility is checked, so an inactive widget still counts as under the mouse; the
     * game's isMouseOver also requires it to be active.
     */
    public boolean isMouseOver(double mx, double my) { return f_93624_ && mx >= x && my >= y && mx < x + f_93618_ && my < y + f_93619_; }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float partial) {
        if (!f_93624_) return;
        isHovered = isMouseOver(mx, my);
        m_87963_(g, mx, my, partial);
    }

    protected abstract void m_87963_(GuiGraphics g, int mx, int my, float partial);

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        if (!f_93623_ || !f_93624_ || button != 0 || !isMouseOver(mx, my)) return false;
        m_5716_(mx, my);
        return true;
    }

    public void m_5716_(double mx, double my) {}

    protected abstract void m_168797_(NarrationElementOutput out);
    protected void m_168802_(NarrationElementOutput out) {}
}
