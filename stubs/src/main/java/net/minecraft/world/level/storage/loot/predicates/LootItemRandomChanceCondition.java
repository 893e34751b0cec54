// Stand-in for Minecraft's LootItemRandomChanceCondition.
package net.minecraft.world.level.storage.loot.predicates;

public record LootItemRandomChanceCondition(float chance) implements LootItemCondition {
    public static LootItemCondition.Builder m_81927_(float chance) { return () -> new LootItemRandomChanceCondition(chance); }

    @Override public boolean test(net.minecraft.util.RandomSource random) { return random.m_188501_() < chance; }
}
