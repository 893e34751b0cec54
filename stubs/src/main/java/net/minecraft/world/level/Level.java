// Stand-in for Minecraft's Level: side flag, random, game rules, recipes, entities and one biome for the whole level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    public final String dimension;
    public ResourceKey<Biome> biome = ResourceKey.create("worldgen/biome", "minecraft:plains");
    private final GameRules rules;
    private final RecipeManager recipes;

    public Level(boolean client, String dimension, GameRules rules, RecipeManager recipes) {
        f_46443_ = client; this.dimension = dimension; this.rules = rules; this.recipes = recipes;
    }

    public GameRules m_46469_() { return rules; }
    public RecipeManager m_7465_() { return recipes; }
    /**
     * This is always an empty registry access here, while Minecraft returns the level's loaded
     * registries.
     */
    public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }
    public Holder<Biome> m_204166_(BlockPos pos) { return new Holder<>(Optional.ofNullable(biome)); }
    /**
     * The entity is always added and nothing is returned, unlike Minecraft, whose addFreshEntity
     * reports whether the entity was added.
     */
    public void addFreshEntity(Entity e) { e.setLevel(this); entities.add(e); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && e.m_6084_() && e.m_20191_().intersects(box)) out.add(type.cast(e));
        return out;
    }

    /** Ticks every entity and drops the removed ones. */
    public void tickEntities() {
        for (Entity e : new ArrayList<>(entities)) if (e.m_6084_()) e.tick();
        entities.removeIf(Entity::isRemoved);
    }
}
