// Stand-in for Minecraft's Mth: the math helpers the mod calls.
package net.minecraft.util;

public class Mth {
    public static int m_14045_(int v, int lo, int hi) { return v < lo ? lo : Math.min(v, hi); }
    public static int m_14143_(float v) { return (int) Math.floor(v); }
    public static float m_14187_(float v) { return v - (float) Math.floor(v); }

    /** HSV (each 0..1) to packed RGB. */
    public static int m_14169_(float h, float s, float v) {
        return java.awt.Color.HSBtoRGB(h, s, v) & 0xFFFFFF;
    }
}
