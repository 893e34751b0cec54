// Stand-in for Forge's Tags.
package net.minecraftforge.common;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags {
    public static class Items {
        public static final TagKey<Item> INGOTS_IRON = TagKey.of("forge:ingots/iron");
        public static final TagKey<Item> SEEDS = TagKey.of("forge:seeds");
        public static final TagKey<Item> CROPS = TagKey.of("forge:crops");
    }
}
