// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds no registry key, unlike Minecraft's TagKey.
 */
public record TagKey<T>(ResourceLocation location) {
    public static <T> TagKey<T> of(String id) { return new TagKey<>(new ResourceLocation(id)); }
}
