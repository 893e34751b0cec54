// Stand-in for Minecraft's client: local player and level, game mode, options, font, the current screen, ticks, key presses, mouse input, frames and screenshots.
package net.minecraft.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.FMLLoader;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * The GUI is a fixed 427 by 240 drawn at scale 2, unlike the game, where both depend on the
     * window and the GUI scale option.
     */
    public static final int WIDTH = 427, HEIGHT = 240;

    public LocalPlayer f_91074_;
    public Level f_91073_;
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    public final Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();

    public static Minecraft m_91087_() { return INSTANCE; }

    /** The client side of a player joining: a local player in a client level. */
    public void join(ServerPlayer sp) {
        f_91073_ = new Level(true, sp.m_9236_().dimension, new GameRules(), sp.m_9236_().m_7465_());
        f_91073_.biome = sp.m_9236_().biome;
        f_91074_ = new LocalPlayer(f_91073_, sp.m_7755_().getString());
        f_91074_.m_20084_(sp.m_20148_());
        f_91074_.creative = sp.creative;
        f_91074_.setPos(sp.m_20182_().x(), sp.m_20182_().y(), sp.m_20182_().z());
        f_91080_ = null;
        syncMenu(sp.f_36095_);
    }

    public void leave() { f_91074_ = null; f_91073_ = null; f_91080_ = null; }

    public void openMenu(MenuType<?> type, int id, Component title) {
        AbstractContainerMenu m = type.create(id, f_91074_.m_150109_(), new FriendlyByteBuf());
        f_91074_.f_36096_ = m;
        m_91152_(MenuScreens.create(m, f_91074_.m_150109_(), title));
    }

    /** Copies a server menu's slots, carried stack and values into the client's open menu of the same id. */
    public void syncMenu(AbstractContainerMenu server) {
        // The game sends menu contents in packets; here they are copied directly, and nothing
        // happens if the ids or slot counts differ.
        if (f_91074_ == null) return;
        AbstractContainerMenu c = f_91074_.f_36096_;
        if (c.f_38840_ != server.f_38840_ || c.f_38839_.size() != server.f_38839_.size()) return;
        for (int i = 0; i < c.f_38839_.size(); i++) c.f_38839_.get(i).m_5852_(server.f_38839_.get(i).m_7993_().m_41777_());
        c.m_142503_(server.m_142621_().m_41777_());
        for (int d = 0; d < c.data.size(); d++)
            for (int i = 0; i < c.data.get(d).m_6499_(); i++) c.data.get(d).m_8050_(i, server.data.get(d).m_6413_(i));
    }

    public void closeMenu() {
        if (f_91074_ == null || f_91074_.f_36096_ == f_91074_.f_36095_) return;
        f_91074_.f_36096_.m_6877_(f_91074_);
        f_91074_.f_36096_ = f_91074_.f_36095_;
        if (f_91080_ instanceof AbstractContainerScreen<?>) f_91080_ = null;
    }

    /** Opens a screen (Forge may cancel the opening) or, with null, closes the current one and its menu. */
    public void m_91152_(Screen s) {
        // Here null calls the first server player's closeContainer directly; the game's
        // setScreen(null) leaves the menu open and shows the title or death screen when there is
        // no level or the player is dead.
        if (s == null) {
            if (f_91074_ != null && f_91074_.f_36096_ != f_91074_.f_36095_) MinecraftServer.get().players.get(0).closeContainer();
            f_91080_ = null;
            return;
        }
        if (MinecraftForge.EVENT_BUS.post(new ScreenEvent.Opening(f_91080_, s))) return;
        f_91080_ = s;
        s.m_6575_(this, WIDTH, HEIGHT);
    }

    /** One client tick: Forge's START, the open screen or else the inventory key, Forge's END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) f_91080_.m_86600_();
        else while (f_91074_ != null && f_91066_.keyInventory.m_90859_())
            m_91152_(new InventoryScreen(f_91074_));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void pressKey(KeyMapping k) { k.click(); }

    /** A mouse press and release at a GUI position, after a frame with the mouse there. */
    public void click(double x, double y, int button) {
        render((int) x, (int) y);
        Screen s = f_91080_;
        if (s == null || MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(s, x, y, button))) return;
        s.m_6375_(x, y, button);
        // The release follows at once, with no Forge release event, unlike the game's mouse
        // handling.
        s.m_6348_(x, y, button);
    }

    public void scroll(double x, double y, double delta) {
        render((int) x, (int) y);
        // No Forge scroll event is posted before the screen gets the scroll, unlike the game.
        if (f_91080_ != null) f_91080_.m_6050_(x, y, delta);
    }

    /** One frame: the HUD overlays, then the open screen. */
    public GuiGraphics render(int mx, int my) {
        GuiGraphics g = new GuiGraphics(WIDTH, HEIGHT, 2);
        g.m_280509_(0, 0, WIDTH, HEIGHT, 0xFF2F4F2F);
        ForgeGui gui = new ForgeGui(this);
        overlays.values().forEach(o -> o.render(gui, g, 0, WIDTH, HEIGHT));
        if (f_91080_ != null) f_91080_.m_88315_(g, mx, my, 0);
        return g;
    }

    public Path screenshot(String name) {
        Path p = FMLLoader.GAME_DIR.resolve("screenshots").resolve(name + ".png");
        try {
            Files.createDirectories(p.getParent());
            ImageIO.write(render(WIDTH / 2, 10).image, "png", p.toFile());
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return p.toAbsolutePath();
    }
}
