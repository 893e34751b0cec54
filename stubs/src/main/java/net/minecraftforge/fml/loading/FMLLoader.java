// Stand-in for Forge's mod loader: finds the mod's classes, constructs it, fires the loading events, loads its configs (run/config) and starts JEI plugins.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import mezz.jei.api.JeiPlugin;
import mezz.jei.library.JeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.RegisterEvent;

public class FMLLoader {
    public static final IEventBus MOD_BUS = new IEventBus();
    public static final Map<ModConfig.Type, ForgeConfigSpec> CONFIGS = new EnumMap<>(ModConfig.Type.class);
    public static final Path GAME_DIR = Paths.get(System.getProperty("fml.gameDir", "run"));
    public static String modId;
    public static Object mod;
    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        try {
            List<Class<?>> classes = modClasses();
            Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("no @Mod class"));
            modId = modClass.getAnnotation(Mod.class).value();
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                // The dists in value() are not checked here, while Forge skips a subscriber not
                // meant for the running side.
                if (s != null && s.modid().equals(modId))
                    (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
            }
            mod = modClass.getDeclaredConstructor().newInstance();
            // RegisterEvent goes out for these three registries only, whereas Forge posts one for
            // every registry.
            for (var r : List.of(BuiltInRegistries.f_257033_, BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB))
                MOD_BUS.post(new RegisterEvent(r));
            MOD_BUS.post(new RegisterCapabilitiesEvent());
            reloadConfigs();
            // These setup events run one after another on this thread, while Forge dispatches them
            // to mods in parallel.
            MOD_BUS.post(new FMLCommonSetupEvent());
            MOD_BUS.post(new FMLClientSetupEvent());
            MOD_BUS.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().f_91066_));
            MOD_BUS.post(new RegisterGuiOverlaysEvent(Minecraft.m_91087_().overlays));
            JeiRuntime.start(classes.stream().filter(c -> c.isAnnotationPresent(JeiPlugin.class)).toList());
        } catch (ReflectiveOperationException e) {
            // Loading stops at the first reflective failure with this exception, whereas Forge
            // gathers loading errors and shows them on an error screen.
            throw new IllegalStateException("mod loading failed", e);
        }
    }

    /** Reads (or first writes) run/config/<modid>-<type>.toml for every registered config, as Forge's file watcher does on a change. */
    public static void reloadConfigs() {
        CONFIGS.forEach((type, spec) -> {
            Path file = GAME_DIR.resolve("config").resolve(modId + "-" + type.name().toLowerCase() + ".toml");
            try { Files.createDirectories(file.getParent()); } catch (IOException e) { throw new UncheckedIOException(e); }
            try (CommentedFileConfig cfg = CommentedFileConfig.builder(file).sync().build()) {
                cfg.load();
                if (spec.load(cfg)) cfg.save();
            }
        });
    }

    /** Classes under the classpath root that holds META-INF/mods.toml. */
    private static List<Class<?>> modClasses() throws ReflectiveOperationException {
        ClassLoader cl = FMLLoader.class.getClassLoader();
        URL toml = cl.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("no META-INF/mods.toml on the classpath");
        Path root = Paths.get(URI.create(toml.toString())).getParent().getParent();
        List<Class<?>> out = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(p).toString().replace('/', '.').replaceAll("\\.class$", "");
                out.add(Class.forName(name, false, cl));
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return out;
    }

    /** Files <root>/<namespace>/<sub> on the classpath; a sub ending in "/" lists the JSON files of that folder. */
    public static List<URL> resources(String root, String sub) {
        List<URL> out = new ArrayList<>();
        try {
            for (URL u : Collections.list(FMLLoader.class.getClassLoader().getResources(root))) {
                if (!u.getProtocol().equals("file")) continue;
                try (Stream<Path> ns = Files.list(Paths.get(u.toURI()))) {
                    for (Path n : ns.sorted().toList()) {
                        Path p = n.resolve(sub);
                        if (!sub.endsWith("/")) { if (Files.isRegularFile(p)) out.add(p.toUri().toURL()); continue; }
                        if (!Files.isDirectory(p)) continue;
                        try (Stream<Path> fs = Files.list(p)) {
                            for (Path f : fs.filter(f -> f.toString().endsWith(".json")).sorted().toList()) out.add(f.toUri().toURL());
                        }
                    }
                }
            }
        } catch (Exception e) { throw new IllegalStateException(e); }
        return out;
    }
}
