// Stand-in for Forge's DeferredRegister: entries are created and registered when RegisterEvent reaches the mod bus.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final MappedRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private DeferredRegister(Object registry, String modid) { this.registry = (MappedRegistry<T>) registry; this.modid = modid; }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> reg, String modid) { return new DeferredRegister<>(reg, modid); }
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(BuiltInRegistries.BY_NAME.get(key.m_135782_()), modid);
    }

    /**
     * Entries added after RegisterEvent has run are never filled here, whereas Forge throws on
     * such late registration.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        RegistryObject<I> o = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put(o, sup);
        return o;
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, e -> {
            if (e.registry != registry) return;
            entries.forEach((o, sup) -> fill(o, sup.get()));
        });
    }

    @SuppressWarnings("unchecked")
    private <I extends T> void fill(RegistryObject<I> o, T value) {
        o.value = registry.register(o.getId(), (I) value);
    }
}
