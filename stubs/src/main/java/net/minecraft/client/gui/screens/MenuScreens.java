// Stand-in for Minecraft's MenuScreens: screen factories by menu type; the vanilla menus share one plain container screen.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> {
        U create(M menu, Inventory inv, Component title);
    }

    public static final Map<MenuType<?>, ScreenConstructor<?, ?>> FACTORIES = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen & net.minecraft.client.gui.screens.inventory.MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> f) {
        FACTORIES.put(type, f);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Screen create(AbstractContainerMenu menu, Inventory inv, Component title) {
        ScreenConstructor f = FACTORIES.get(menu.getType());
        // An unregistered menu type opens a plain ContainerScreen here, whereas Minecraft logs a
        // warning and opens nothing.
        return f == null ? new ContainerScreen(menu, inv, title) : f.create(menu, inv, title);
    }
}
