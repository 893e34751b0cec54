// Stand-in for Minecraft's ItemTags: the plant tags the mod reads.
package net.minecraft.tags;

import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> f_13180_ = TagKey.of("minecraft:flowers");
    public static final TagKey<Item> f_13149_ = TagKey.of("minecraft:saplings");
    public static final TagKey<Item> f_13143_ = TagKey.of("minecraft:leaves");
}
