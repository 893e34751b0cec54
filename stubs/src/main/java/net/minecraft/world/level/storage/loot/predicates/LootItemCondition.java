// Stand-in for Minecraft's LootItemCondition.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.util.RandomSource;

public interface LootItemCondition {
    /**
     * Only a random source is passed here, while Minecraft passes a loot context.
     */
    boolean test(RandomSource random);

    interface Builder {
        LootItemCondition build();
    }
}
