// Stand-in for Minecraft's Direction.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public String m_122433_() { return name().toLowerCase(); }

    /** Horizontal facing for a yaw in degrees (0 = south). */
    public static Direction fromYaw(float yaw) {
        return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.floorMod(Math.round(yaw / 90f), 4)];
    }
}
