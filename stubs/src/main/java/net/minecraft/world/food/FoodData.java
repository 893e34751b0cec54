// Stand-in for Minecraft's FoodData: the exhaustion level.
package net.minecraft.world.food;

public class FoodData {
    private float exhaustion;

    public float m_150380_() { return exhaustion; }
    public void m_38703_(float f) { exhaustion = Math.min(exhaustion + f, 40f); }
}
