/*
 * Runs a whole player session through a Game from Game.start() to check the mod's per-player
 * module data. It covers equipping modules by using them, syncing the server copy to the client,
 * and keeping that copy over relog, death, respawn and dimension change. It also covers where
 * picked-up items land, how pages move storage through the store, and how module uses are spent.
 * JUnit builds a new instance for each test method by default, so every test starts from its own
 * Game. The helpers read and write slots by index, drop stacks at the player, send page and click
 * packets, and assert on the newest message.
 */
package com.dravetra;

import static com.dravetra.module.ModuleType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dravetra.module.ModularData;
import com.dravetra.module.ModuleItem;
import com.dravetra.net.Network;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;

class PlayerDataTest {
    final Game g = Game.start();

    ItemStack slot(int i) { return g.player.m_150109_().f_35974_.get(i); }
    void put(int i, String id, int n) { g.player.m_150109_().f_35974_.set(i, Game.stack(id, n)); }
    /**
     * Spawns the stack at the player and runs one tick so that pickup can happen; the returned
     * entity shows what was left on it.
     */
    ItemEntity drop(String id, int n) { ItemEntity e = g.server.spawnItem(g.player, Game.stack(id, n)); g.tick(1); return e; }
    void page(int d) { Network.CHANNEL.sendToServer(new Network.ChangePage(d)); }
    void die() { g.player.m_6469_(g.player.m_269291_().fall(), 1000); }
    void has(int i, String id, int n) { assertEquals(Items.get(id), slot(i).m_41720_()); assertEquals(n, slot(i).m_41613_()); }
    List<ItemEntity> ground() {
        return g.player.m_9236_().entities.stream().filter(e -> e instanceof ItemEntity && e.m_6084_()).map(e -> (ItemEntity) e).toList();
    }
    /**
     * Looks only at the newest message, which must be for the action bar, red, and carry exactly
     * the given translation key as its text.
     */
    void redBar(String key) {
        Player.Message m = g.player.messages.get(g.player.messages.size() - 1);
        MutableComponent c = (MutableComponent) m.text();
        assertTrue(m.actionBar());
        assertEquals(ChatFormatting.RED, c.style);
        assertEquals(key, c.text);
    }
    /**
     * Checks all 14 module slots and the page between the server and client copies;
     * ItemStack.matches compares item, count and tag.
     */
    void synced() {
        for (int i = 0; i < 14; i++) assertTrue(ItemStack.matches(g.data().modules.get(i), g.clientData().modules.get(i)));
        assertEquals(g.data().page, g.clientData().page);
    }

    @Test
    void equipByUsingAModule() {
        ItemStack m = Game.module(POCKET);
        g.use(m);
        // Using the module empties the held stack, and the data keeps its own one-count stack
        // rather than the same object.
        assertTrue(m.m_41619_());
        assertEquals(1, g.data().stackOf(POCKET).m_41613_());
        assertNotSame(m, g.data().modules.get(0));
        g.equip(LOOT_FILTER);
        g.use(Game.module(LOOT_FILTER));
        // A second loot filter is refused with the duplicate message, so the count stays one.
        redBar("message.dravetra.duplicate");
        assertEquals(1, g.data().count(LOOT_FILTER));
        // The first pocket plus twelve more take 13 slots, and with the loot filter that makes 14,
        // so the next pocket is refused as full and the count stays 13.
        for (int i = 2; i < 14; i++) g.use(Game.module(POCKET));
        g.use(Game.module(POCKET));
        redBar("message.dravetra.full");
        assertEquals(13, g.data().count(POCKET));
    }

    @Test
    void dataPersistsAndSyncsThroughRelogDeathAndDimensionChange() {
        g.equip(EXPANDED, EXPANDED, FURNACE);
        // Right after equipping, the client copy still lacks the furnace; one tick is what brings
        // it across.
        assertFalse(g.clientData().has(FURNACE));
        g.tick(1);
        synced();
        put(9, "cobblestone", 7);
        page(1);
        ModularData d = g.data();
        d.furnace.items.m_6836_(0, Game.stack("stick", 2));
        d.brewing.items.m_6836_(0, Game.stack("potion", 1));
        d.stashed = true;
        // The saved tag covers the furnace and brewing contents, the page and the stashed flag,
        // and it must come back unchanged after relog.
        CompoundTag saved = d.save();
        g.relog();
        assertEquals(saved, g.data().save());
        assertTrue(g.data().stashed);
        synced();
        g.data().stashed = false;
        saved = g.data().save();
        // With rule f_46133_ on, death with respawn and then the move to the nether must each
        // leave the tag as saved.
        g.server.rules.set(GameRules.f_46133_, true);
        die();
        g.player = g.server.respawn(g.player);
        assertEquals(saved, g.data().save());
        synced();
        g.player = g.server.changeDimension(g.player, g.server.nether);
        assertEquals(saved, g.data().save());
        synced();
    }

    @Test
    void pickupFillsHotbarThenFilteredThenOtherStorageThenHotbar() {
        g.equip(POCKET, TOOL_RACK);
        put(1, "cobblestone", 60);
        assertFalse(drop("iron_pickaxe", 1).m_6084_());
        has(12, "iron_pickaxe", 1);
        // Slot 1 held 60, so 4 of the 10 top it up to 64 and the other 6 start slot 9.
        drop("cobblestone", 10);
        has(1, "cobblestone", 64);
        has(9, "cobblestone", 6);
        // Two of the 700 stay on the entity, so 698 are taken, and 70 + 698 = 768 = 12 stacks of
        // 64 while slot 13 stays empty; taken counts 1 pickaxe + 10 + 698 = 709, and the
        // cobblestone statistic counts 10 + 698 = 708.
        ItemEntity e = drop("cobblestone", 700);
        for (int i : new int[] {0, 1, 2, 8, 9, 10, 11}) has(i, "cobblestone", 64);
        assertTrue(slot(13).m_41619_());
        assertTrue(e.m_6084_());
        assertEquals(2, e.m_32055_().m_41613_());
        assertEquals(709, g.player.taken);
        assertEquals(708, g.player.stats.get(Stats.f_12984_.m_12902_(Items.get("cobblestone"))));
    }

    @Test
    void lootFilterDestroysConfiguredItems() {
        g.equip(LOOT_FILTER, POCKET);
        // With the loot filter's default setting, cobblestone is destroyed on pickup yet still
        // counted in taken, while iron ingots go to slot 9.
        assertFalse(drop("cobblestone", 5).m_6084_());
        assertEquals(5, g.player.taken);
        drop("iron_ingot", 3);
        has(9, "iron_ingot", 3);
        // Once the list holds iron ingots, those are destroyed instead and cobblestone is kept,
        // landing in slot 10 next to the earlier ingots.
        Game.config("lootFilterItems", List.of("minecraft:iron_ingot"));
        assertFalse(drop("iron_ingot", 2).m_6084_());
        drop("cobblestone", 4);
        has(9, "iron_ingot", 3);
        has(10, "cobblestone", 4);
    }

    @Test
    void pagesMoveThroughTheStoreAndEnforceHandsBackOrDrops() {
        g.equip(BUILDERS, EXPANDED);
        ModularData d = g.data();
        assertEquals(36, d.capacity());
        assertEquals(2, d.pageCount());
        for (int i = 0; i < 9; i++) put(i, "stick", 64);
        put(9, "cobblestone", 7);
        put(30, "dirt", 3);
        // Turning to page 1 moves slot 9's cobblestone into the store, and a later pickup of 2
        // tops that stored stack up from 7 to 9.
        page(1);
        assertEquals(1, g.clientData().page);
        assertTrue(slot(9).m_41619_());
        drop("cobblestone", 2);
        assertEquals(9, d.store.get(0).m_41613_());
        put(9, "iron_ingot", 5);
        // Page 5 is past the last page, so the page stays 1.
        page(5);
        assertEquals(1, d.page);
        // Clicking module 1 leaves one page, so the view returns to page 0: the stored cobblestone
        // comes back to slot 9, the dirt moves from slot 30 to slot 10, the store empties, and the
        // 5 iron ingots from page 1 end up on the ground.
        Network.CHANNEL.sendToServer(new Network.ModuleClick(1));
        g.tick(1);
        assertEquals(0, g.clientData().page);
        has(9, "cobblestone", 9);
        has(10, "dirt", 3);
        assertTrue(slot(30).m_41619_());
        assertTrue(d.store.stream().allMatch(ItemStack::m_41619_));
        assertEquals(5, ground().get(0).m_32055_().m_41613_());
    }

    @Test
    void deathWithRecoveryDropsTheStoreForever() {
        g.equip(RECOVERY, EXPANDED, EXPANDED);
        put(9, "cobblestone", 7);
        page(1);
        put(9, "dirt", 3);
        g.player.setPos(10.5, 64, -3.5);
        die();
        // The death message carries the block position, so 10.5, 64, -3.5 round down to 10, 64,
        // -4.
        assertArrayEquals(new Object[] {10, 64, -4}, ((MutableComponent) g.player.messages.get(0).text()).args);
        assertEquals("message.dravetra.death_pos", ((MutableComponent) g.player.messages.get(0).text()).text);
        // After 40 ticks exactly two item entities lie on the ground, all with unlimitedLifetime;
        // after respawn the store is empty and recovery stays equipped.
        g.tick(40);
        assertEquals(2, ground().size());
        assertTrue(ground().stream().allMatch(ItemEntity::unlimitedLifetime));
        g.player = g.server.respawn(g.player);
        assertTrue(g.data().store.isEmpty());
        assertTrue(g.data().has(RECOVERY));
    }

    @Test
    void reinforcedKeepsThePageAndKeepInventoryTheStore() {
        g.equip(REINFORCED, EXPANDED, EXPANDED);
        put(9, "cobblestone", 7);
        page(1);
        put(9, "dirt", 3);
        put(0, "stick", 1);
        die();
        // Only one item reaches the ground; after respawn, the page-1 dirt is back in slot 9, the
        // store still holds 7 and stashed is false.
        assertEquals(1, ground().size());
        g.player = g.server.respawn(g.player);
        has(9, "dirt", 3);
        assertEquals(7, g.data().store.get(0).m_41613_());
        assertFalse(g.data().stashed);
        // After a click on module 0 and a second death with rule f_46133_ on, the store and slot 9
        // are kept and the ground count stays one.
        Network.CHANNEL.sendToServer(new Network.ModuleClick(0));
        g.server.rules.set(GameRules.f_46133_, true);
        die();
        g.player = g.server.respawn(g.player);
        assertEquals(7, g.data().store.get(0).m_41613_());
        has(9, "dirt", 3);
        assertEquals(1, ground().size());
    }

    @Test
    void consumingUsesSpendsOneAndRefusesExhaustedModules() {
        Game.config("playerModulesConsumeUses", true);
        ItemStack r = Game.module(RECOVERY);
        // Uses starts at 1 and equipping spends one, so the stored copy reads 2 and its item
        // returns true from m_142522_.
        r.m_41784_().m_128405_("Uses", 1);
        g.equip(POCKET);
        g.use(r);
        ItemStack s = g.data().stackOf(RECOVERY);
        assertEquals(2, ModuleItem.uses(s));
        assertTrue(s.m_41720_().m_142522_(s));
        // A click on module 1 leaves recovery equipped.
        Network.CHANNEL.sendToServer(new Network.ModuleClick(1));
        assertTrue(g.data().has(RECOVERY));
        ItemStack ex = Game.module(LOOT_FILTER);
        // A stack whose Uses is already 3 is refused with the exhausted message and is not
        // equipped.
        ex.m_41784_().m_128405_("Uses", 3);
        g.use(ex);
        redBar("message.dravetra.exhausted");
        assertFalse(g.data().has(LOOT_FILTER));
    }
}
