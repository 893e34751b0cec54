// Stand-in for Minecraft's MappedRegistry, also serving as Forge's IForgeRegistry.
package net.minecraft.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class MappedRegistry<T> implements Registry<T>, IForgeRegistry<T> {
    public final ResourceLocation name;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new HashMap<>();
    private final ResourceLocation defaultId;

    public MappedRegistry(String name, String defaultId) {
        this.name = new ResourceLocation(name);
        this.defaultId = defaultId == null ? null : new ResourceLocation(defaultId);
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("duplicate id " + id + " in " + name);
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    /**
     * An unknown value gives null even when a default id is set, whereas Minecraft's defaulted
     * registry returns the default key.
     */
    @Override public ResourceLocation m_7981_(T value) { return byValue.get(value); }
    @Override public T m_7745_(ResourceLocation id) { return byId.getOrDefault(id, defaultId == null ? null : byId.get(defaultId)); }
    @Override public ResourceLocation getKey(T value) { return byValue.get(value); }
    @Override public T getValue(ResourceLocation id) { return m_7745_(id); }
    @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Collection<T> values() { return byId.values(); }
}
