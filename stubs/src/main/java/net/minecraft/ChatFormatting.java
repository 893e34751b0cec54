// Stand-in for Minecraft's ChatFormatting: the colours the mod uses, with RGB values.
package net.minecraft;

public enum ChatFormatting {
    GRAY(0xAAAAAA), DARK_AQUA(0x00AAAA), RED(0xFF5555), YELLOW(0xFFFF55), LIGHT_PURPLE(0xFF55FF), WHITE(0xFFFFFF);

    public final int color;
    ChatFormatting(int color) { this.color = color; }
}
