// Stand-in for Minecraft's ImageButton: its texture is drawn as a placeholder.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
    private final ResourceLocation texture;

    /**
     * u, v and yDiff are ignored, though they pick Minecraft's texture region and hover offset.
     */
    public ImageButton(int x, int y, int w, int h, int u, int v, int yDiff, ResourceLocation texture, OnPress onPress) {
        super(x, y, w, h, CommonComponents.f_237098_, onPress);
        this.texture = texture;
    }

    @Override
    protected void m_87963_(GuiGraphics g, int mx, int my, float partial) {
        g.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_, 0xFF000000);
        g.m_280218_(texture, m_252754_() + 1, m_252907_() + 1, 0, 0, f_93618_ - 2, f_93619_ - 2);
    }
}
