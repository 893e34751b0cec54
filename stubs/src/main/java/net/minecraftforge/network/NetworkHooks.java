// Stand-in for Forge's NetworkHooks: opens a menu on the server and its copy and screen on the in-process client.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer sp, MenuProvider p) {
        sp.closeContainer();
        int id = sp.nextContainerCounter();
        AbstractContainerMenu m = p.m_7208_(id, sp.m_150109_(), sp);
        if (m == null) return;
        sp.f_36096_ = m;
        m.synchronizer = Minecraft.m_91087_()::syncMenu;
        Minecraft.m_91087_().openMenu(m.getType(), id, p.m_5446_());
        m.m_38946_();
    }
}
