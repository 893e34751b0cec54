// Stand-in for Minecraft's LootPool: rolls, conditions and weighted entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    public final NumberProvider rolls;
    public final List<LootItemCondition> conditions;
    public final List<LootItem> entries;

    LootPool(NumberProvider rolls, List<LootItemCondition> conditions, List<LootItem> entries) {
        this.rolls = rolls; this.conditions = conditions; this.entries = entries;
    }

    public static Builder m_79043_() { return new Builder(); }

    /**
     * Conditions see only the random source here, and there are no bonus rolls, luck or entry
     * functions, unlike Minecraft, which tests and rolls against a full loot context.
     */
    void roll(RandomSource random, List<ItemStack> out) {
        for (LootItemCondition c : conditions) if (!c.test(random)) return;
        int total = entries.stream().mapToInt(LootItem::weight).sum();
        for (int n = (int) rolls.value(); n > 0 && total > 0; n--) {
            int pick = random.nextInt(total);
            for (LootItem e : entries) {
                if ((pick -= e.weight()) < 0) { out.add(new ItemStack(e.item())); break; }
            }
        }
    }

    public static class Builder {
        private NumberProvider rolls;
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItem> entries = new ArrayList<>();

        public Builder m_165133_(NumberProvider n) { rolls = n; return this; }
        public Builder m_79080_(LootItemCondition.Builder c) { conditions.add(c.build()); return this; }
        public Builder m_79076_(LootPoolEntryContainer.Builder<?> e) { entries.add(e.build()); return this; }
        public LootPool m_79082_() { return new LootPool(rolls, conditions, entries); }
    }
}
