// Stand-in for Minecraft's GameRules: boolean rules.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public record Key<T>(String name) {}
    public static class BooleanValue {}

    public static final Key<BooleanValue> f_46133_ = new Key<>("keepInventory");

    private final Map<Key<?>, Boolean> values = new HashMap<>();

    /**
     * Rules that were never set read false here, while Minecraft gives each rule its own default.
     */
    public boolean m_46207_(Key<BooleanValue> k) { return values.getOrDefault(k, false); }
    public void set(Key<BooleanValue> k, boolean v) { values.put(k, v); }
}
