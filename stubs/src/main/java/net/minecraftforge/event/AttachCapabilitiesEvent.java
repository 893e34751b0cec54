// Stand-in for Forge's AttachCapabilitiesEvent.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.GenericEvent;

public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {
    private final T object;
    public final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();
    public final List<Runnable> listeners = new ArrayList<>();

    public AttachCapabilitiesEvent(Class<T> type, T object) { super(type); this.object = object; }

    public T getObject() { return object; }
    /**
     * A repeated key replaces the earlier provider here, whereas Forge throws
     * IllegalStateException on a duplicate key.
     */
    public void addCapability(ResourceLocation key, ICapabilityProvider p) { caps.put(key, p); }
    public void addListener(Runnable r) { listeners.add(r); }
}
