// Stand-in for Minecraft's KeyMapping: presses are queued and taken one by one.
package net.minecraft.client;

public class KeyMapping {
    public final String name, category;
    public final int key;
    private int clicks;

    public KeyMapping(String name, int key, String category) { this.name = name; this.key = key; this.category = category; }

    public void click() { clicks++; }
    public boolean m_90859_() { if (clicks == 0) return false; clicks--; return true; }
}
