// Stand-in for Minecraft's ResourceKey: a registry name plus an id.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation m_135782_) {
    public static <T> ResourceKey<T> create(String registry, String id) {
        return new ResourceKey<>(new ResourceLocation(registry), new ResourceLocation(id));
    }
}
