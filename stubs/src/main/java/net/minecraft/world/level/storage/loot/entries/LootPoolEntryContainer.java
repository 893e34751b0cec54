// Stand-in for Minecraft's LootPoolEntryContainer builder.
package net.minecraft.world.level.storage.loot.entries;

public class LootPoolEntryContainer {
    public interface Builder<T> {
        LootItem build();
    }
}
