// Stand-in for Minecraft's Holder: a value with an optional registry key.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(Optional<ResourceKey<T>> m_203543_) {}
