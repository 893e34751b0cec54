// Stand-in for Forge's NetworkEvent: the context a message handler gets.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        private boolean handled;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** The game thread is this thread, so the work runs now. */
        public void enqueueWork(Runnable r) { r.run(); }
        public ServerPlayer getSender() { return sender; }
        public void setPacketHandled(boolean h) { handled = h; }
        public boolean handled() { return handled; }
    }
}
