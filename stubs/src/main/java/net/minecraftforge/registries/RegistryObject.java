// Stand-in for Forge's RegistryObject: filled when the registry event runs.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    /**
     * Forge's of looks the id up in a given registry instead.
     */
    public static <T> RegistryObject<T> of(ResourceLocation id, T value) { RegistryObject<T> o = new RegistryObject<>(id); o.value = value; return o; }

    public ResourceLocation getId() { return id; }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
