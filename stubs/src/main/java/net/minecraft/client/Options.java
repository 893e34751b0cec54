// Stand-in for Minecraft's Options: hide-GUI and debug-screen flags, and the key mappings.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public boolean f_92062_;
    public boolean f_92063_;
    public final KeyMapping keyInventory = new KeyMapping("key.inventory", 69, "key.categories.inventory");
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyInventory));
}
