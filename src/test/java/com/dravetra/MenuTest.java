/*
 * Exercises the server menus that modules add, sending slot clicks and menu buttons through the
 * client's game mode and Network messages as a player would. The helpers address menu slots by
 * index and print stacks as count and id with the minecraft prefix dropped, so most checks compare
 * joined strings. open sends OpenTab with -1 for the modular menu or a tab index, and modClick
 * sends ModuleClick for a socket index. pick and put go through hotbar slot 0 by way of hb, which
 * tests reset when a station menu moves the inventory.
 */
package com.dravetra;

import static com.dravetra.module.ModuleType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dravetra.menu.ModularMenu;
import com.dravetra.module.ModuleType;
import com.dravetra.net.Network;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;

import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

class MenuTest {
    final Game g = Game.start();
    /**
     * Set to 30 for the furnace and cartography menus, whose three own slots come before 27 main
     * slots, and to 32 for brewing, which has five.
     */
    int hb = 37; // menu slot of hotbar slot 0

    AbstractContainerMenu cm() { return g.mc.f_91074_.f_36096_; }
    void open(int i) { Network.CHANNEL.sendToServer(new Network.OpenTab(i)); }
    void modClick(int i) { Network.CHANNEL.sendToServer(new Network.ModuleClick(i)); }
    void click(int s) { g.mc.f_91072_.handleInventoryMouseClick(cm().f_38840_, s, 0, ClickType.PICKUP); }
    void shift(int s) { g.mc.f_91072_.handleInventoryMouseClick(cm().f_38840_, s, 0, ClickType.QUICK_MOVE); }
    void button(int b) { g.mc.f_91072_.m_105208_(cm().f_38840_, b); }
    static String s(ItemStack x) { return x.toString().replace("minecraft:", ""); }
    String at(int i) { return s(cm().f_38839_.get(i).m_7993_()); }
    String cursor() { return s(cm().m_142621_()); }
    String inv(int i) { return s(g.player.m_150109_().m_8020_(i)); }
    String potion(int i) { return cm().f_38839_.get(i).m_7993_().m_41783_().m_128461_("Potion"); }
    String mod(int i) { return s(g.data().modules.get(i)); }
    /**
     * Puts s in inventory slot 0 and clicks its menu slot so it lands on the cursor; put then
     * clicks the target.
     */
    void pick(ItemStack s) { g.player.m_150109_().m_6836_(0, s); click(hb); }
    void put(ItemStack s, int to) { pick(s); click(to); }
    void put(String id, int n, int to) { put(Game.stack(id, n), to); }

    @Test
    void modularMenuCraftsAndHandsBackGrid() {
        open(-1);
        assertTrue(g.player.f_36096_ instanceof ModularMenu && cm() instanceof ModularMenu);
        // The modular menu has 61 slots: result 0, grid 1 to 4, hotbar from 37 and trash at 60.
        assertEquals(61, cm().f_38839_.size());
        put("leather", 3, 1);
        put("string", 4, 4);
        assertEquals("1 dravetra:pocket", at(0));
        click(0);
        // Taking one pocket used one leather, leaving 2 in grid slot 1.
        assertEquals("1 dravetra:pocket2 leather", cursor() + at(1));
        click(46);
        shift(0);
        assertEquals("1 dravetra:pocket1 dravetra:pocket0 air", at(44) + at(45) + at(0));
        g.mc.m_91152_(null);
        // Closing hands the leftover string back to inventory slot 0, and the pocket clicked into
        // slot 46 is now module 0.
        assertEquals("1 string1 dravetra:pocket", inv(0) + mod(0));
    }

    @Test
    void moduleRecipesCraftInTheGrid() throws Exception {
        open(-1);
        for (ModuleType t : ModuleType.values()) {
            URL u = getClass().getResource("/data/dravetra/recipes/" + t.id + ".json");
            // A recipe JSON exists exactly for craftable types; its ingredients fill grid slots 1
            // upward in listed order.
            assertEquals(t.craftable, u != null, t.id);
            if (u == null) continue;
            int k = 1;
            for (var e : JsonParser.parseReader(new InputStreamReader(u.openStream())).getAsJsonObject().getAsJsonArray("ingredients"))
                put(e.getAsJsonObject().get("item").getAsString(), 1, k++);
            click(0);
            assertEquals("1 dravetra:" + t.id, cursor());
            // The result goes to the hotbar and each grid slot is shift cleared before the next
            // type.
            click(37);
            for (k = 1; k < 5; k++) shift(k);
        }
    }

    @Test
    void sortButtonNeedsAutoSort() {
        g.equip(TOOL_RACK, STANDARD_STORAGE);
        open(-1);
        put("dirt", 40, 22);
        put("iron_pickaxe", 1, 12);
        put("dirt", 30, 25);
        put("cobblestone", 5, 26);
        // Button 2 sorts; without AUTO_SORT the 40 dirt stays in slot 22.
        button(2);
        assertEquals("40 dirt", at(22));
        g.equip(AUTO_SORT);
        button(2);
        // Sorted, the 40 and 30 dirt become 64 and 6, cobblestone comes first, and the pickaxe
        // moves from slot 12 to 22.
        assertEquals("0 air5 cobblestone64 dirt6 dirt1 iron_pickaxe",
            at(12) + at(19) + at(20) + at(21) + at(22));
    }

    @Test
    void themeButtonCyclesTenTints() {
        g.equip(CHROMATIC_THEME);
        open(-1);
        // Eleven presses over ten tints wrap round to tint 1, read from the client's copy.
        for (int i = 0; i < 11; i++) button(3);
        assertEquals(1, g.clientData().theme());
    }

    @Test
    void disposalDeletesKeepsAndReturnsOnClose() {
        open(-1);
        put("dirt", 5, 60);
        g.equip(DISPOSAL);
        // Before DISPOSAL is socketed the trash slot refuses the dirt, which stays on the cursor.
        assertEquals("0 air5 dirt", at(60) + cursor());
        click(60);
        put("stone", 2, 60);
        // An occupied trash slot neither takes the stone nor swaps with it.
        assertEquals("5 dirt2 stone", at(60) + cursor());
        click(38);
        // After button 4 the trash takes new dirt; button 5 then hands it to hotbar slot 0, menu
        // slot 37.
        button(4);
        put("dirt", 3, 60);
        button(5);
        assertEquals("3 dirt", at(37));
        click(37);
        click(60);
        g.mc.m_91152_(null);
        // Dirt still in the trash returns to the inventory on close.
        assertEquals("3 dirt", inv(0));
    }

    @Test
    void moduleClicksTakePutAndSwap() {
        g.equip(POCKET, AUTO_SORT, CRAFTING_EXTENSION);
        open(2);
        modClick(1);
        modClick(0);
        assertEquals("1 dravetra:pocket", cursor());
        modClick(1);
        // Clicking socket 0 with AUTO_SORT on the cursor swaps it for the pocket, and clicking
        // empty socket 1 drops the pocket there.
        assertEquals("1 dravetra:auto_sort1 dravetra:pocket0 air", mod(0) + mod(1) + cursor());
        pick(Game.module(AUTO_SORT));
        modClick(5);
        Game.config("playerModulesConsumeUses", true);
        click(37);
        pick(Game.module(ANVIL));
        modClick(5);
        modClick(5);
        assertEquals("1 dravetra:anvil0 air", mod(5) + cursor());
        // With uses consumed, socket 5 holds the anvil carrying Uses 1.
        assertEquals(1, g.data().modules.get(5).m_41783_().m_128451_("Uses"));
        ItemStack two = Game.module(HEALTH);
        two.m_41764_(2);
        pick(two);
        modClick(6);
        modClick(5);
        // From a stack of two, socket 6 takes one HEALTH; clicking the occupied socket 5 with the
        // other keeps the anvil there and the HEALTH on the cursor.
        assertEquals("1 dravetra:health1 dravetra:anvil1 dravetra:health", mod(6) + mod(5) + cursor());
    }

    @Test
    void stationTabsOpenTheirMenus() {
        g.equip(CRAFTING_EXTENSION, ANVIL, SMITHING, GRINDSTONE, STONECUTTER, CARTOGRAPHY, FURNACE, BREWING, ENDER_LINK, POCKET);
        // Pairs of menu class prefix and title key, in tab order from index 0.
        String[] tabs = ("Crafting crafting Anvil repair Smithing upgrade Grindstone grindstone_title Stonecutter stonecutter"
            + " CartographyTable cartography_table Furnace furnace BrewingStand brewing Chest enderchest").split(" ");
        for (int i = 0; i < 9; i++) {
            open(i);
            String menu = tabs[2 * i] + "Menu";
            assertEquals(menu, cm().getClass().getSimpleName());
            assertTrue(cm().getClass().isInstance(g.player.f_36096_));
            assertEquals("container." + tabs[2 * i + 1], ((MutableComponent) g.mc.f_91080_.f_96539_).text);
        }
        // The last tab's chest slots use the container from the player's m_36327_.
        assertSame(g.player.m_36327_(), g.player.f_36096_.f_38839_.get(0).f_40218_);
        AbstractContainerMenu chest = cm();
        open(9);
        // Indices 9 and 13 open no station, so the chest menu stays open.
        open(13);
        assertSame(chest, cm());
    }

    @Test
    void stationTabsCraftAndHandBackInputs() {
        g.equip(CRAFTING_EXTENSION, CARTOGRAPHY);
        open(0);
        put("leather", 3, 1);
        put("string", 4, 4);
        g.tick(2);
        assertEquals("1 dravetra:pocket", at(0));
        g.mc.m_91152_(null);
        // Closing the crafting tab hands the 3 leather and 4 string back to inventory slots 0 and
        // 1.
        assertEquals("3 leather4 string", inv(0) + inv(1));
        open(1);
        hb = 30;
        put("filled_map", 1, 0);
        put("paper", 2, 1);
        // A filled map with paper gives a result whose map_scale_direction tag is 1.
        assertEquals(1, cm().f_38839_.get(2).m_7993_().m_41783_().m_128451_("map_scale_direction"));
        g.mc.m_91152_(null);
        assertEquals("1 filled_map2 paper", inv(0) + inv(2));
    }

    @Test
    void furnaceModuleSmeltsThroughRelog() {
        g.equip(FURNACE);
        open(0);
        hb = 30;
        put("raw_iron", 10, 0);
        put("coal", 3, 1);
        g.tick(100);
        // 100 ticks in, data value 2 reads 100, the progress on the first ore.
        assertEquals(100, cm().data.get(0).m_6413_(2));
        g.relog();
        g.tick(100);
        open(0);
        // Cooking went on over the relog: 100 more ticks finish the first ingot.
        assertEquals("1 iron_ingot", at(2));
        g.tick(1810);
        // 10 ingots at 200 ticks each need 2000, and 100, 100 and 1810 add up to 2010.
        assertEquals("10 iron_ingot", at(2));
        assertTrue(g.player.experience > 0);
        g.relog();
        open(0);
        // One of the three coal is left; result and fuel survive a second relog.
        assertEquals("0 air1 coal10 iron_ingot", at(0) + at(1) + at(2));
    }

    @Test
    void furnaceBurnsOnlyForASmeltableInputWhileSocketed() {
        g.equip(FURNACE);
        open(0);
        hb = 30;
        put("dirt", 1, 0);
        put("lava_bucket", 1, 1);
        g.tick(5);
        // Dirt cannot smelt, so the lava bucket is not burned.
        assertEquals("1 lava_bucket", at(1));
        click(0);
        click(31);
        put("raw_iron", 1, 0);
        g.tick(50);
        // With raw iron in, the lava burns and the empty bucket stays in the fuel slot.
        assertEquals("1 bucket", at(1));
        modClick(0);
        g.tick(100);
        modClick(0);
        // While unsocketed for 100 ticks the furnace makes no progress: the ingot arrives only
        // after 50 + 150 = 200 socketed ticks.
        g.tick(149);
        assertEquals("0 air", at(2));
        g.tick(1);
        assertEquals("1 iron_ingot", at(2));
    }

    @Test
    void brewingModuleMakesAwkwardPotions() {
        g.equip(BREWING);
        open(0);
        hb = 32;
        for (int i = 0; i < 3; i++) {
            ItemStack w = Game.stack("potion", 1);
            w.m_41784_().m_128359_("Potion", "minecraft:water");
            put(w, i);
        }
        put("nether_wart", 1, 3);
        put("blaze_powder", 2, 4);
        g.tick(390);
        assertEquals("minecraft:water", potion(0));
        g.tick(20);
        for (int i = 0; i < 3; i++) assertEquals("minecraft:awkward", potion(i));
        // Data value 1 reads 19 after the brew, one blaze powder into fuel.
        assertEquals(19, cm().data.get(0).m_6413_(1));
        g.relog();
        open(0);
        // The wart was used up and one of the two blaze powders is left after the relog.
        assertEquals("0 air1 blaze_powder", at(3) + at(4));
        for (int i = 0; i < 3; i++) assertEquals("minecraft:awkward", potion(i));
    }

    @Test
    void slotRulesAndShiftClickRoutes() {
        g.equip(POCKET, HEALTH);
        open(-1);
        assertTrue(cm().f_38839_.get(12).m_6659_());
        // With one POCKET socketed, slot 12 is active and slot 13 is not.
        assertFalse(cm().f_38839_.get(13).m_6659_());
        put("iron_helmet", 1, 6);
        click(5);
        assertEquals("1 iron_helmet0 air", inv(39) + at(6));
        put(Game.module(HEALTH), 48);
        put(Game.module(HEALTH), 49);
        click(37);
        shift(37);
        assertEquals("1 dravetra:health1 dravetra:health0 air", at(48) + at(10) + at(49));
        put(Game.module(AUTO_SORT), 38);
        shift(38);
        put("iron_helmet", 1, 39);
        shift(39);
        put("iron_chestplate", 1, 40);
        shift(40);
        put("dirt", 1, 2);
        shift(2);
        // Shift clicks send AUTO_SORT from the hotbar to slot 49, the helmet to slot 11, the
        // chestplate to inventory slot 38, and dirt from the grid to slot 12.
        assertEquals("1 dravetra:auto_sort1 iron_helmet1 iron_chestplate1 dirt", at(49) + at(11) + inv(38) + at(12));
        shift(12);
        shift(11);
        shift(6);
        shift(47);
        assertEquals("1 dirt1 iron_helmet1 iron_chestplate1 dravetra:health0 air", at(37) + at(38) + at(11) + at(12) + at(47));
    }
}
