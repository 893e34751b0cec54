// Stand-in for Minecraft's MultiPlayerGameMode: menu clicks and button clicks go to the server's menu, which then syncs back.
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    private static ServerPlayer server() { return MinecraftServer.get().players.get(0); }

    private static AbstractContainerMenu menu(int containerId) {
        AbstractContainerMenu m = server().f_36096_;
        return m.f_38840_ == containerId ? m : null;
    }

    public void m_105208_(int containerId, int button) {
        AbstractContainerMenu m = menu(containerId);
        if (m != null && m.m_6366_(server(), button)) m.m_38946_();
    }

    public void handleInventoryMouseClick(int containerId, int slot, int button, ClickType type) {
        AbstractContainerMenu m = menu(containerId);
        if (m == null) return;
        m.m_150399_(slot, button, type, server());
        m.m_38946_();
    }

    /** Right-click with the item in hand: Item.use runs on the server. */
    public void useItem(InteractionHand hand) {
        ServerPlayer sp = server();
        ItemStack s = sp.m_21120_(hand);
        if (!s.m_41619_()) s.m_41720_().m_7203_(sp.m_9236_(), sp, hand);
        sp.f_36096_.m_38946_();
    }
}
