// Stand-in for Minecraft's GuiGraphics: paints fills, tinted texture placeholders, text and item placeholders onto a java.awt image, and keeps the drawn text.
package net.minecraft.client.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class GuiGraphics {
    public record Text(String text, int x, int y, int color) {}

    public final BufferedImage image;
    public final List<Text> texts = new ArrayList<>();
    private final Graphics2D g;
    private final int scale;
    private float r = 1, gr = 1, b = 1, a = 1;
    private int dx, dy;

    public GuiGraphics(int width, int height, int scale) {
        this.scale = scale;
        image = new BufferedImage(width * scale, height * scale, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9));
        g.scale(scale, scale);
    }

    public void translate(int x, int y) { dx += x; dy += y; }

    /** The colour at a GUI coordinate, ARGB. */
    public int pixel(int x, int y) { return image.getRGB(x * scale, y * scale); }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        g.setComposite(AlphaComposite.SrcOver);
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2) + dx, Math.min(y1, y2) + dy, Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Drawn once, with the next texture. */
    public Runnable art;

    public void blitArt() { Runnable a = art; art = null; if (a != null) a.run(); }

    public void m_280246_(float r, float g, float b, float a) { this.r = r; this.gr = g; this.b = b; this.a = a; }

    /** A texture is drawn as a light grey placeholder of the blit's size, tinted by setColor. */
    public void m_280218_(ResourceLocation tex, int x, int y, int u, int v, int w, int h) {
        // tex, u and v are never read, so only the blit's position and size reach the fill.
        int c = (int) (a * 255) << 24 | (int) (198 * r) << 16 | (int) (198 * gr) << 8 | (int) (198 * b);
        m_280509_(x, y, x + w, y + h, c);
        blitArt();
    }

    public int m_280056_(Font f, String s, int x, int y, int color, boolean shadow) {
        // The shadow flag is ignored, while the game draws a drop shadow when it is true.
        texts.add(new Text(s, x + dx, y + dy, color));
        g.setColor(new Color(color | 0xFF000000, true));
        g.drawString(s, x + dx, y + dy + 7);
        return x + f.width(s);
    }

    public int m_280614_(Font f, Component c, int x, int y, int color, boolean shadow) { return m_280056_(f, c.getString(), x, y, color, shadow); }

    /** An item is a 16x16 square coloured from its id, with its first letter. */
    public void m_280480_(ItemStack s, int x, int y) {
        if (s.m_41619_()) return;
        String id = String.valueOf(BuiltInRegistries.f_257033_.m_7981_(s.m_41720_()));
        m_280509_(x, y, x + 16, y + 16, 0xFF000000 | id.hashCode() & 0x7F7F7F | 0x404040);
        String path = id.substring(id.indexOf(':') + 1);
        m_280056_(new Font(), path.substring(0, 1).toUpperCase(), x + 5, y + 4, 0xFFFFFF, false);
    }

    public void m_280370_(Font f, ItemStack s, int x, int y) {
        if (s.m_41613_() > 1) m_280056_(f, "" + s.m_41613_(), x + 17 - f.width("" + s.m_41613_()), y + 9, 0xFFFFFF, true);
        if (s.m_41720_().m_142522_(s)) {
            m_280509_(x + 2, y + 13, x + 15, y + 15, 0xFF000000);
            m_280509_(x + 2, y + 13, x + 2 + s.m_41720_().m_142158_(s), y + 14, 0xFF000000 | s.m_41720_().m_142159_(s));
        }
    }

    public void m_280153_(Font f, ItemStack s, int mx, int my) {
        List<Component> lines = new ArrayList<>();
        lines.add(s.m_41786_());
        // The lines are only the hover name and the item's own hover text, with a null level and
        // the normal flag; the game builds them with the player and the advanced-tooltip option
        // and adds further lines such as enchantments.
        s.m_41720_().m_7373_(s, null, lines, TooltipFlag.NORMAL);
        tooltip(f, lines, mx, my);
    }

    public void m_280557_(Font f, Component c, int mx, int my) { tooltip(f, List.of(c), mx, my); }

    private void tooltip(Font f, List<Component> lines, int mx, int my) {
        int w = lines.stream().mapToInt(c -> f.width(c.getString())).max().orElse(0);
        // The box is never moved to stay on screen, as the game's tooltips are.
        m_280509_(mx + 12, my - 12, mx + 16 + w, my - 8 + lines.size() * 10, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) m_280614_(f, lines.get(i), mx + 14, my - 10 + i * 10, 0xFFFFFF, true);
    }
}
