// Stand-in for Minecraft's Packet: a server-to-client packet the in-process client handles.
package net.minecraft.network.protocol;

import net.minecraft.client.Minecraft;

public interface Packet {
    void handle(Minecraft mc);
}
