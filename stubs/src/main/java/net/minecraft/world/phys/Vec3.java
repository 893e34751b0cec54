// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public Vec3 m_82520_(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 m_82546_(Vec3 o) { return new Vec3(x - o.x, y - o.y, z - o.z); }
    public double m_82556_() { return x * x + y * y + z * z; }
    public Vec3 m_82541_() { double l = Math.sqrt(m_82556_()); return l < 1e-4 ? ZERO : m_82490_(1 / l); }
    public Vec3 m_82490_(double f) { return new Vec3(x * f, y * f, z * f); }
}
