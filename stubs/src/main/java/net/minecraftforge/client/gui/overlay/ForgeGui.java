// Stand-in for Forge's ForgeGui: what an overlay is drawn with.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;

public record ForgeGui(Minecraft getMinecraft) {}
