// Stand-in for Minecraft's StackedContents (recipe book input counting, unused by this host).
package net.minecraft.world.entity.player;

public class StackedContents {}
