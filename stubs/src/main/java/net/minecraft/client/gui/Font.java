// Stand-in for Minecraft's Font: fixed 6-pixel-wide characters, 9 pixels high.
package net.minecraft.client.gui;

public class Font {
    public int width(String s) { return s.length() * 6; }
    public String m_92834_(String s, int width) { return s.substring(0, Math.min(s.length(), width / 6)); }
}
