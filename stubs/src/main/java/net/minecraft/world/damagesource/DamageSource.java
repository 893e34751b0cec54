// Stand-in for Minecraft's DamageSource: a type, its tags, and the direct and causing entity.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public record DamageSource(ResourceKey<DamageType> type, Set<TagKey<DamageType>> tags, Entity m_7640_, Entity m_7639_) {
    public boolean m_269533_(TagKey<DamageType> t) { return tags.contains(t); }
    public boolean m_276093_(ResourceKey<DamageType> k) { return type.equals(k); }
}
