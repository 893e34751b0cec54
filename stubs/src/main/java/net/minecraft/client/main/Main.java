// Stand-in for Minecraft's client entry point: loads the mod, starts the integrated game with one player, presses M, saves a screenshot of the screen that opens.
package net.minecraft.client.main;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.network.NetworkRegistry;

public class Main {
    /**
     * The arguments are ignored; Minecraft's entry point parses them into its game configuration.
     */
    public static void main(String[] args) {
        MinecraftServer server = MinecraftServer.start();
        String mod = FMLLoader.modId;
        System.out.println("Loaded mod " + mod + " (" + FMLLoader.mod.getClass().getName() + ")");
        System.out.println("  items: " + count(BuiltInRegistries.f_257033_, mod));
        System.out.println("  creative tabs: " + ids(BuiltInRegistries.CREATIVE_MODE_TAB, mod));
        System.out.println("  menu types: " + ids(BuiltInRegistries.MENU, mod));
        FMLLoader.CONFIGS.forEach((t, spec) -> System.out.println("  " + t + " config: " + spec.values()));
        NetworkRegistry.CHANNELS.forEach(c -> System.out.println("  channel " + c.name + ": " + c.byType.keySet().stream().map(Class::getSimpleName).toList()));
        Minecraft mc = Minecraft.m_91087_();
        for (KeyMapping k : mc.f_91066_.keyMappings) System.out.println("  key mapping: " + k.name + " (key " + k.key + ")");
        System.out.println("  overlays: " + mc.overlays.keySet());

        server.login("Player");
        for (KeyMapping k : mc.f_91066_.keyMappings) if (k.key == 77) mc.pressKey(k);
        server.tick();
        mc.tick();
        mc.tick();
        System.out.println("Screen open after pressing M: " + (mc.f_91080_ == null ? "none" : mc.f_91080_.getClass().getSimpleName()));
        System.out.println("Screenshot: " + mc.screenshot("modular_inventory"));
    }

    private static <T> long count(MappedRegistry<T> r, String mod) { return r.values().stream().filter(v -> r.getKey(v).m_135827_().equals(mod)).count(); }

    private static <T> java.util.List<String> ids(MappedRegistry<T> r, String mod) {
        return r.values().stream().map(v -> r.getKey(v).toString()).filter(id -> id.startsWith(mod + ":")).toList();
    }
}
