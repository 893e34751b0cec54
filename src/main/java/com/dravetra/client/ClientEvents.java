/*
 * Wires the client side of the module system. At setup it binds ModularScreen to the MODULAR menu
 * and registers OPEN_KEY and a navigation overlay. On the game bus, both the inventory screen and
 * the open key are replaced by an OpenTab(-1) request to the server. Every other container screen
 * gets a module bar, two page chevrons and a column of tab buttons, and player slots 9–35 past the
 * current page's unlocked count are painted over and made unclickable. ClientState ties a tab
 * click to the screen that opens next, while ModularData supplies pages and modules.
 */
package com.dravetra.client;

import com.dravetra.ModItems;
import com.dravetra.ModMenus;
import com.dravetra.module.ModularData;
import com.dravetra.module.ModuleItem;
import com.dravetra.module.ModuleType;
import com.dravetra.net.Network;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import org.lwjgl.glfw.GLFW;

public class ClientEvents {
    public static final KeyMapping OPEN_KEY = new KeyMapping("key.dravetra.open",
        GLFW.GLFW_KEY_M, "key.categories.dravetra");

    @Mod.EventBusSubscriber(modid = "dravetra", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBus {
        @SubscribeEvent
        public static void setup(FMLClientSetupEvent event) {
            // The binding is queued through enqueueWork, so it runs as deferred work instead of
            // inside the handler itself.
            event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.MODULAR.get(), ModularScreen::new));
        }

        @SubscribeEvent
        public static void keys(RegisterKeyMappingsEvent event) {
            event.register(OPEN_KEY);
        }

        @SubscribeEvent
        public static void overlays(RegisterGuiOverlaysEvent event) {
            event.registerAboveAll("navigation", ClientEvents::renderNavigation);
        }
    }

    @Mod.EventBusSubscriber(modid = "dravetra", value = Dist.CLIENT)
    public static class ForgeBus {
        @SubscribeEvent
        public static void opening(ScreenEvent.Opening event) {
            Minecraft mc = Minecraft.m_91087_();
            // The InventoryScreen is cancelled only when a local player exists and m_7500_() is
            // false; otherwise it opens normally. When cancelled, the home tab (-1) is requested
            // from the server instead.
            if (event.getNewScreen() instanceof InventoryScreen && mc.f_91074_ != null && !mc.f_91074_.m_7500_()) {
                event.setCanceled(true);
                ClientState.currentTab = -1;
                Network.CHANNEL.sendToServer(new Network.OpenTab(-1));
            }
        }

        @SubscribeEvent
        public static void tick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END) return;
            Minecraft mc = Minecraft.m_91087_();
            // The loop repeats until m_90859_() returns false. A request is sent on a pass only
            // while a player exists and f_91080_ is null.
            while (OPEN_KEY.m_90859_()) {
                if (mc.f_91074_ != null && mc.f_91080_ == null) {
                    ClientState.currentTab = -1;
                    Network.CHANNEL.sendToServer(new Network.OpenTab(-1));
                }
            }
        }

        @SubscribeEvent
        public static void initPost(ScreenEvent.Init.Post event) {
            Minecraft mc = Minecraft.m_91087_();
            Screen s = event.getScreen();
            if (mc.f_91074_ == null) return;

            if (s instanceof CreativeModeInventoryScreen c) {
                // Creative screens get a single home tab 199 pixels right of the GUI's left edge
                // and 28 pixels above its top, clamped to y 2 (guiTop 20 gives max(2, -8) = 2).
                // The early return skips the bar, tabs and slot rules.
                event.addListener(new TabWidget(c.getGuiLeft() + 195 + 4, Math.max(2, c.getGuiTop() - 28),
                    new ItemStack(ModItems.MODULES.get(ModuleType.STANDARD_STORAGE).get()),
                    Component.m_237115_("gui.dravetra.open"), false, () -> {
                        ClientState.currentTab = -1;
                        Network.CHANNEL.sendToServer(new Network.OpenTab(-1));
                    }));
                return;
            }

            // ModularScreen gets none of the widgets below, and because it returns before the
            // pendingTab check, it never becomes tabScreen.
            if (!(s instanceof AbstractContainerScreen<?> acs) || s instanceof ModularScreen) return;
            // Track tab-module screens: anything opened while a tab is pending is that module screen.
            if (ClientState.pendingTab) {
                // The first non-Modular container screen initialised after a tab click is recorded
                // here, so the highlight test further down can compare against it.
                ClientState.tabScreen = s;
                ClientState.pendingTab = false;
            }
            ModularData d = ModularData.get(mc.f_91074_);
            int ox = acs.getGuiLeft() + (acs.getXSize() - ModuleBarWidget.WIDTH) / 2;
            // The bar is centered on the GUI horizontally and placed 6 pixels below it. It is
            // pulled up whenever that would pass s.f_96544_ - HEIGHT - 4.
            int oy = Math.min(acs.getGuiTop() + acs.getYSize() + 6, s.f_96544_ - ModuleBarWidget.HEIGHT - 4);
            event.addListener(new ModuleBarWidget(ox, oy));
            // The page buttons sit 6 pixels right of the bar and 16 pixels apart (14 wide plus a
            // 2-pixel gap). Clicking sends a relative change of -1 or +1.
            event.addListener(new ChevronButton(ox + ModuleBarWidget.WIDTH + 6, oy, 14, 14, ChevronButton.LEFT,
                () -> Network.CHANNEL.sendToServer(new Network.ChangePage(-1))) {
                @Override
                public void m_87963_(GuiGraphics g, int mx, int my, float pt) {
                    // f_93623_ is recomputed from the synced page on every draw, so the chevron
                    // updates without the screen being rebuilt.
                    this.f_93623_ = ModularData.get(Minecraft.m_91087_().f_91074_).page > 0;
                    super.m_87963_(g, mx, my, pt);
                }
            });
            event.addListener(new ChevronButton(ox + ModuleBarWidget.WIDTH + 22, oy, 14, 14, ChevronButton.RIGHT,
                () -> Network.CHANNEL.sendToServer(new Network.ChangePage(1))) {
                @Override
                public void m_87963_(GuiGraphics g, int mx, int my, float pt) {
                    ModularData dd = ModularData.get(Minecraft.m_91087_().f_91074_);
                    // With pageCount() 3, this button is active only on pages 0 and 1. With
                    // pageCount() 1, both chevrons are inactive.
                    this.f_93623_ = dd.page < dd.pageCount() - 1;
                    super.m_87963_(g, mx, my, pt);
                }
            });

            // tabs: a home button, then one button per tab module
            int x = acs.getGuiLeft() + acs.getXSize() + 4, y = acs.getGuiTop();
            event.addListener(new TabWidget(x, y, new ItemStack(Items.f_42009_),
                Component.m_237115_("gui.dravetra.home"), false, () -> {
                    ClientState.currentTab = -1;
                    Network.CHANNEL.sendToServer(new Network.OpenTab(-1));
                }));
            // Tabs stack 24 pixels apart below the home tab, one per index from tabIndices(). The
            // cast requires each such stack to hold a ModuleItem, since any other item would throw
            // ClassCastException.
            for (int idx : d.tabIndices()) {
                y += 24;
                ItemStack icon = d.modules.get(idx);
                ModuleType t = ((ModuleItem) icon.m_41720_()).type;
                event.addListener(new TabWidget(x, y, icon,
                    Component.m_237115_("tab.dravetra." + t.tab.name()),
                    s == ClientState.tabScreen && ClientState.currentTab == idx, () -> {
                    // Setting pendingTab before sending lets the next container screen's init
                    // claim tabScreen. The lambda captures idx separately for each button.
                    ClientState.pendingTab = true;
                    ClientState.currentTab = idx;
                    Network.CHANNEL.sendToServer(new Network.OpenTab(idx));
                }));
            }
        }

        @SubscribeEvent
        public static void coverLocked(ContainerScreenEvent.Render.Background event) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null || event.getContainerScreen() instanceof ModularScreen) return;
            AbstractContainerScreen<?> acs = event.getContainerScreen();
            ModularData d = ModularData.get(mc.f_91074_);
            // Indices 9–35 map to positions 0–26 against unlocked. With unlocked 9, indices 9–17
            // stay visible and 18–35 are covered.
            int unlocked = d.slotsOnPage();
            for (Slot slot : acs.m_6262_().f_38839_) {
                // Only slots whose f_40218_ is the same object as the player's m_150109_() are
                // considered; indices below 9 or above 35 are never covered.
                if (slot.f_40218_ != mc.f_91074_.m_150109_()) continue;
                int i = slot.m_150661_();
                if (i < 9 || i > 35 || i - 9 < unlocked) continue;
                // The 18×18 patch starts one pixel up and left of the slot position, offset by the
                // GUI origin.
                int sx = acs.getGuiLeft() + slot.f_40220_ - 1, sy = acs.getGuiTop() + slot.f_40221_ - 1;
                event.getGuiGraphics().m_280509_(sx, sy, sx + 18, sy + 18, 0xFFC6C6C6);
            }
        }

        @SubscribeEvent
        public static void blockLocked(ScreenEvent.MouseButtonPressed.Pre event) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null || !(event.getScreen() instanceof AbstractContainerScreen<?> acs) || acs instanceof ModularScreen) return;
            Slot slot = acs.getSlotUnderMouse();
            // This uses the same rule as coverLocked, so a slot blocks clicks exactly when it is
            // painted over; the two checks must stay in step.
            if (slot == null || !isLockedPlayerSlot(slot, mc, ModularData.get(mc.f_91074_).slotsOnPage())) return;
            // Clicks on locked player slots are swallowed.
            event.setCanceled(true);
        }

        private static boolean isLockedPlayerSlot(Slot s, Minecraft mc, int unlocked) {
            // This is an identity test, so a slot from any other container is never locked, even
            // at index 9–35.
            if (s.f_40218_ != mc.f_91074_.m_150109_()) return false;
            int i = s.m_150661_();
            return i >= 9 && i <= 35 && i - 9 >= unlocked;
        }
    }

    private static void renderNavigation(ForgeGui gui, GuiGraphics g, float pt, int w, int h) {
        Minecraft mc = gui.getMinecraft();
        Player p = mc.f_91074_;
        // Nothing is drawn without a player, when f_91066_.f_92062_ or f_91066_.f_92063_ is set,
        // or when the player's modules lack NAVIGATION.
        if (p == null || mc.f_91066_.f_92062_ || mc.f_91066_.f_92063_) return;
        if (!ModularData.get(p).has(ModuleType.NAVIGATION)) return;
        // The biome text is the key's path with underscores turned into spaces, so snowy_plains
        // becomes snowy plains. It falls back to ? when the holder has no key.
        String biome = mc.f_91073_.m_204166_(p.m_20183_()).m_203543_()
            .map(k -> k.m_135782_().m_135815_().replace('_', ' ')).orElse("?");
        // Two lines are drawn at x 4. The first, at y 4 in 0xFFFFFF, holds the values of
        // m_146903_, m_146904_ and m_146907_; the second, 10 pixels lower in 0xCCCCCC, holds the
        // m_6350_() name and the biome.
        g.m_280056_(mc.f_91062_, "XYZ " + p.m_146903_() + " " + p.m_146904_() + " " + p.m_146907_(),
            4, 4, 0xFFFFFF, true);
        g.m_280056_(mc.f_91062_, p.m_6350_().m_122433_() + " | " + biome,
            4, 14, 0xCCCCCC, true);
    }
}
