// Stand-in for Forge's SimpleChannel: each message is encoded into a FriendlyByteBuf with its id, decoded and handled in-process.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Entry<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public final ResourceLocation name;
    public final Map<Class<?>, Entry<?>> byType = new LinkedHashMap<>();
    private final Map<Integer, Entry<?>> byId = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byId.containsKey(id)) throw new IllegalStateException("message id " + id + " used twice on " + name);
        Entry<M> e = new Entry<>(id, encoder, decoder, handler);
        byType.put(type, e);
        byId.put(id, e);
    }

    /**
     * The target is ignored and the message is handled at once in this process with a null sender,
     * whereas Forge sends it over the network to that player's client.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M msg) { deliver(msg, null); }

    /** From the client to the server player this client plays as. */
    public <M> void sendToServer(M msg) { deliver(msg, MinecraftServer.get().players.get(0)); }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M msg, ServerPlayer sender) {
        Entry<M> e = (Entry<M>) byType.get(msg.getClass());
        if (e == null) throw new IllegalArgumentException("unregistered message " + msg.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(e.id);
        e.encoder.accept(msg, buf);
        Entry<Object> r = (Entry<Object>) byId.get(buf.m_130242_());
        Object decoded = r.decoder.apply(buf);
        if (buf.readableBytes() != 0) throw new IllegalStateException("message " + msg.getClass().getSimpleName() + " left bytes unread");
        NetworkEvent.Context ctx = new NetworkEvent.Context(sender);
        r.handler.accept(decoded, () -> ctx);
    }
}
