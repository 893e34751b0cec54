// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random = new Random();
    public float m_188501_() { return random.nextFloat(); }
    public int nextInt(int bound) { return random.nextInt(bound); }
    public void setSeed(long seed) { random.setSeed(seed); }
}
