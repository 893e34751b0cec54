// Stand-in for Minecraft's ClientboundContainerSetSlotPacket: sets one slot of the client's open menu.
package net.minecraft.network.protocol.game;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;

public record ClientboundContainerSetSlotPacket(int containerId, int stateId, int slot, ItemStack stack) implements Packet {
    public ClientboundContainerSetSlotPacket(int containerId, int stateId, int slot, ItemStack stack) {
        this.containerId = containerId; this.stateId = stateId; this.slot = slot; this.stack = stack.m_41777_();
    }

    @Override
    public void handle(Minecraft mc) {
        // The stateId and Minecraft's special ids for the carried item and inventory are ignored
        // here.
        if (mc.f_91074_ != null && mc.f_91074_.f_36096_.f_38840_ == containerId)
            mc.f_91074_.f_36096_.f_38839_.get(slot).m_5852_(stack.m_41777_());
    }
}
