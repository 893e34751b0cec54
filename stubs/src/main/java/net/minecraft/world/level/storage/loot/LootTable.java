// Stand-in for Minecraft's LootTable: pools rolled into stacks.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public final List<LootPool> pools = new ArrayList<>();

    public void addPool(LootPool p) { pools.add(p); }

    /**
     * Only a random source is taken here, while Minecraft's version takes loot parameters.
     */
    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> out = new ArrayList<>();
        for (LootPool p : pools) p.roll(random, out);
        return out;
    }
}
