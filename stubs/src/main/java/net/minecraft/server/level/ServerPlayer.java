// Stand-in for Minecraft's ServerPlayer: its connection, server, container ids, system messages, menu sync each tick, removal on death.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, Level level, String name) {
        super(level, name);
        f_8924_ = server;
        f_36095_.synchronizer = Minecraft.m_91087_()::syncMenu;
    }

    public void m_213846_(Component c) { messages.add(new Message(c, false)); }

    public int nextContainerCounter() { containerCounter = containerCounter % 100 + 1; return containerCounter; }

    @Override
    public void tick() {
        super.tick();
        if (!f_36096_.m_6875_(this)) closeContainer();
        f_36096_.m_38946_();
    }

    @Override
    protected void die(DamageSource source) {
        super.die(source);
        if (!dead) return;
        // This stub removes the player and invalidates its caps at death; Minecraft keeps the dead
        // player until respawn removes it.
        m_146870_();
        invalidateCaps();
    }

    /** Closes the open menu on both sides. */
    public void closeContainer() {
        if (f_36096_ == f_36095_) return;
        f_36096_.m_6877_(this);
        f_36096_ = f_36095_;
        Minecraft.m_91087_().closeMenu();
        f_36095_.m_38946_();
    }
}
