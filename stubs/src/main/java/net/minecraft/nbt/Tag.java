// Stand-in for Minecraft's NBT Tag: compounds and lists are tags; plain values are stored as Java objects.
package net.minecraft.nbt;

public interface Tag {
    byte f_178203_ = 10;
}
