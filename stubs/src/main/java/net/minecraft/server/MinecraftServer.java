// Stand-in for Minecraft's integrated server: two levels, players joining, leaving (saved to NBT), dying, respawning and changing dimension, ticks, pickups and loot tables.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.loading.FMLLoader;

public class MinecraftServer {
    private static MinecraftServer current;

    private final RecipeManager recipes = new RecipeManager();
    public final GameRules rules = new GameRules();
    public final Level overworld = new Level(false, "minecraft:overworld", rules, recipes);
    public final Level nether = new Level(false, "minecraft:the_nether", rules, recipes);
    public final List<ServerPlayer> players = new ArrayList<>();
    private final Map<String, CompoundTag> saves = new HashMap<>();

    /** Loads the mod (once) and starts a fresh integrated game with the client attached. */
    public static MinecraftServer start() {
        FMLLoader.load();
        current = new MinecraftServer();
        Minecraft.m_91087_().leave();
        return current;
    }

    public static MinecraftServer get() { return current; }

    public RecipeManager m_129894_() { return recipes; }

    public ServerPlayer login(String name) {
        ServerPlayer sp = new ServerPlayer(this, overworld, name);
        CompoundTag save = saves.remove(name);
        if (save != null) sp.load(save);
        join(sp);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(sp));
        return sp;
    }

    public void logout(ServerPlayer sp) {
        sp.closeContainer();
        saves.put(sp.m_7755_().getString(), sp.save(new CompoundTag()));
        players.remove(sp);
        sp.m_146870_();
        sp.invalidateCaps();
        Minecraft.m_91087_().leave();
    }

    /** A new player for one who died (wasDeath) or left the End into another level. */
    private ServerPlayer replace(ServerPlayer old, Level level, boolean wasDeath) {
        ServerPlayer sp = new ServerPlayer(this, level, old.m_7755_().getString());
        sp.m_20084_(old.m_20148_());
        sp.m_36327_().m_7797_(old.m_36327_().m_7927_());
        if (!wasDeath || rules.m_46207_(GameRules.f_46133_)) {
            for (int i = 0; i < 41; i++) sp.m_150109_().m_6836_(i, old.m_150109_().m_8020_(i));
            sp.experience = old.experience;
        }
        players.remove(old);
        old.m_146870_();
        old.invalidateCaps();
        join(sp);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(sp, old));
        return sp;
    }

    public ServerPlayer respawn(ServerPlayer dead) {
        ServerPlayer sp = replace(dead, overworld, true);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(sp));
        return sp;
    }

    public ServerPlayer changeDimension(ServerPlayer old, Level to) {
        ServerPlayer sp = replace(old, to, false);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(sp));
        return sp;
    }

    private void join(ServerPlayer sp) {
        players.add(sp);
        Minecraft.m_91087_().join(sp);
    }

    /** One server tick: players, then entities, then item pickups by touch. */
    public void tick() {
        for (ServerPlayer p : new ArrayList<>(players)) if (p.m_6084_()) p.tick();
        overworld.tickEntities();
        nether.tickEntities();
        for (ServerPlayer p : new ArrayList<>(players)) if (p.m_6084_())
            for (ItemEntity ie : p.m_9236_().m_45976_(ItemEntity.class, p.m_20191_().m_82400_(1))) ie.playerTouch(p);
    }

    public void tick(int n) { for (int i = 0; i < n; i++) tick(); }

    /** Drops a stack as an item entity at the player's feet, as a block would. */
    public ItemEntity spawnItem(Player p, ItemStack s) { return p.m_19983_(s); }

    /** Loads a loot table by name: an empty table that listeners of LootTableLoadEvent may add pools to. */
    public LootTable lootTable(ResourceLocation name) {
        LootTable t = new LootTable();
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(name, t));
        return t;
    }
}
