package com.dravetra;

import com.dravetra.module.ModularData;
import com.dravetra.module.ModuleType;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.FMLLoader;

/** A fresh integrated game with one player joined, default config, for one test. */
public final class Game {
    public final MinecraftServer server = MinecraftServer.start();
    public final Minecraft mc = Minecraft.m_91087_();
    public ServerPlayer player;

    private Game() {
        config(null, null);
        player = server.login("Tester");
    }

    public static Game start() { return new Game(); }

    public ModularData data() { return ModularData.get(player); }
    public ModularData clientData() { return ModularData.get(mc.f_91074_); }

    public static ItemStack module(ModuleType t) { return new ItemStack(ModItems.MODULES.get(t).get()); }
    public static ItemStack stack(String id, int n) { return new ItemStack(Items.get(id), n); }

    /** Puts the stack in the selected hotbar slot and right-clicks with it. */
    public void use(ItemStack s) {
        player.m_150109_().m_6836_(player.m_150109_().f_35977_, s);
        mc.f_91072_.useItem(InteractionHand.MAIN_HAND);
    }

    /** Sockets one of each module by using it from the hand. */
    public void equip(ModuleType... types) {
        for (ModuleType t : types) use(module(t));
        player.m_150109_().m_6836_(player.m_150109_().f_35977_, ItemStack.f_41583_);
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) { server.tick(); mc.tick(); }
    }

    /** Logs the player out (saving it) and back in under the same name. */
    public void relog() {
        server.logout(player);
        player = server.login("Tester");
    }

    /** Writes one value into the common config file and reloads it, as Forge's file watcher does; null resets the file. */
    public static void config(String key, Object value) {
        Path file = FMLLoader.GAME_DIR.resolve("config/dravetra-common.toml");
        try {
            if (key == null) Files.deleteIfExists(file);
            else try (CommentedFileConfig c = CommentedFileConfig.builder(file).sync().build()) { c.load(); c.set(key, value); c.save(); }
        } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
        FMLLoader.reloadConfigs();
    }
}
