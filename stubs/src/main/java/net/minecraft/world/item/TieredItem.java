// Stand-in for Minecraft's TieredItem: tools and swords.
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Properties p) { super(p); }
}
