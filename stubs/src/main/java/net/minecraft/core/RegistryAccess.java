// Stand-in for Minecraft's RegistryAccess: passed to recipes, which need nothing from it here.
package net.minecraft.core;

public class RegistryAccess {
    public static final RegistryAccess EMPTY = new RegistryAccess();
}
