// Stand-in for Minecraft's Button and its builder.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public interface OnPress { void onPress(Button b); }

    private final OnPress onPress;

    protected Button(int x, int y, int w, int h, Component message, OnPress onPress) {
        super(x, y, w, h, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }

    @Override public void m_5716_(double mx, double my) { onPress.onPress(this); }

    @Override
    protected void m_87963_(GuiGraphics g, int mx, int my, float partial) {
        int x = m_252754_(), y = m_252907_();
        g.m_280509_(x, y, x + f_93618_, y + f_93619_, 0xFF000000);
        g.m_280509_(x + 1, y + 1, x + f_93618_ - 1, y + f_93619_ - 1, !f_93623_ ? 0xFF404040 : isHovered ? 0xFF8090C0 : 0xFF6F6F6F);
        String s = getMessage().getString();
        // The label is centred by assuming six pixels per character, whereas Minecraft measures
        // the text with the font.
        g.m_280056_(Minecraft.m_91087_().f_91062_, s, x + (f_93618_ - s.length() * 6) / 2, y + (f_93619_ - 8) / 2, 0xFFFFFF, true);
    }

    /**
     * Narration is left empty here; Minecraft's button adds its message and usage hints.
     */
    @Override protected void m_168797_(NarrationElementOutput out) {}

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, w = 150, h = 20;
        private Tooltip tooltip;

        Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

        public Builder m_252987_(int x, int y, int w, int h) { this.x = x; this.y = y; this.w = w; this.h = h; return this; }
        public Builder m_257505_(Tooltip t) { tooltip = t; return this; }

        public Button m_253136_() {
            Button b = new Button(x, y, w, h, message, onPress);
            b.m_257544_(tooltip);
            return b;
        }
    }
}
