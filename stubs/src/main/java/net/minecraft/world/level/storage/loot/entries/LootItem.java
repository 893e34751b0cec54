// Stand-in for Minecraft's LootItem: one item entry with a weight.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public record LootItem(Item item, int weight) {
    public static Builder m_79579_(ItemLike item) { return new Builder(item.m_5456_()); }

    public static class Builder implements LootPoolEntryContainer.Builder<Builder> {
        private final Item item;
        private int weight = 1;

        Builder(Item item) { this.item = item; }

        public Builder m_79707_(int w) { weight = w; return this; }
        @Override public LootItem build() { return new LootItem(item, weight); }
    }
}
