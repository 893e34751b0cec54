/*
 * Drives a joined client and server through Game and checks the module screens by what they draw
 * and how they react to clicks, scrolls and keys. The helpers open the modular screen after
 * socketing modules, then read back drawn text, single pixel colours and tab labels from a render
 * at mouse 0,0. Click and pixel coordinates are absolute positions on the layout in the class
 * comment, so a layout change means updating them together.
 */
package com.dravetra;

import static com.dravetra.module.ModuleType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dravetra.client.*;
import com.dravetra.module.ModuleType;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.FurnaceMenu;

// 427x240 screen: modular panel left 97 (175 with the book), top 37; station screens left 125.
class ClientTest {
    /**
     * Sockets the given modules, presses the open key and runs two ticks before returning the game
     * with the screen open.
     */
    static Game open(ModuleType... t) {
        Game g = Game.start();
        g.equip(t);
        g.mc.pressKey(ClientEvents.OPEN_KEY);
        g.tick(2);
        return g;
    }
    static List<String> texts(Game g) { return g.mc.render(0, 0).texts.stream().map(GuiGraphics.Text::text).toList(); }
    static int px(Game g, int x, int y) { return g.mc.render(0, 0).pixel(x, y); }
    /**
     * Returns the label of each TabWidget child of the current screen in child order, which the
     * tests compare as the visible tab window.
     */
    static List<String> tabs(Game g) { return g.mc.f_91080_.children.stream().filter(TabWidget.class::isInstance).map(w -> ((TabWidget) w).getMessage().getString()).toList(); }

    @Test
    void keysAndCreativeTabOpenTheModularScreen() {
        Game g = open();
        // The open screen's menu must carry the same f_38840_ value as the server player's menu.
        assertEquals(g.player.f_36096_.f_38840_, ((ModularScreen) g.mc.f_91080_).f_97732_.f_38840_);
        g.mc.m_91152_(null);
        g.mc.pressKey(g.mc.f_91066_.keyInventory);
        g.tick(1);
        assertInstanceOf(ModularScreen.class, g.mc.f_91080_);
        g.mc.m_91152_(null);
        // In creative the inventory key opens the creative screen instead, and a click at 316,25
        // on it switches to the modular screen.
        g.mc.f_91074_.creative = true;
        g.mc.pressKey(g.mc.f_91066_.keyInventory);
        g.tick(1);
        assertInstanceOf(CreativeModeInventoryScreen.class, g.mc.f_91080_);
        g.mc.click(316, 25, 0);
        assertInstanceOf(ModularScreen.class, g.mc.f_91080_);
    }

    @Test
    void modularScreenButtonsWellsAndDialog() {
        Game g = open(STANDARD_STORAGE, AUTO_SORT, FURNACE);
        Inventory inv = g.player.m_150109_();
        inv.m_6836_(9, Game.stack("dirt", 2));
        inv.m_6836_(10, Game.stack("dirt", 3));
        inv.m_6836_(1, Game.stack("stone", 1));
        g.tick(1);
        assertTrue(texts(g).contains("1/1"));
        assertEquals(List.of(0xFF3B82F6, 0xFFF59E0B, 0xFF22C55E, 0xFF3C3C3C), List.of(px(g, 150, 209), px(g, 168, 209), px(g, 186, 209), px(g, 204, 209)));
        assertEquals(0xFF8B8B8B, px(g, 278, 122)); // storage slot 8 open, 9 covered
        assertEquals(0xFFC6C6C6, px(g, 134, 140));
        assertEquals(0xFFC6C6C6, px(g, 290, 50)); // no * button, panel untinted
        // The button merges the 2 and 3 dirt in slots 9 and 10 into one stack of 5 in slot 9.
        g.mc.click(284, 104, 0); // S
        assertEquals(5, inv.m_8020_(9).m_41613_());
        g.equip(CHROMATIC_THEME, DISPOSAL);
        g.tick(1);
        // The * button exists only once CHROMATIC_THEME is socketed, and one press changes the
        // panel pixel at 128,40.
        g.mc.click(286, 44, 0); // *
        g.tick(1);
        assertEquals(0xFFC68888, px(g, 128, 40));
        g.mc.click(151, 179, 0); // hotbar 1 → trash
        g.mc.click(306, 184, 0);
        g.tick(1);
        assertTrue(texts(g).contains("Delete this?"));
        // Keep closes the dialog without deleting, so the dirt and stone remain as two stacks.
        g.mc.click(157, 100, 0); // Keep
        assertEquals(2, inv.all().size());
        g.mc.click(230, 99, 0); // recipe book
        // Opening the book moves the panel's left edge from 97 to 175, and the page label then
        // draws at x 329.
        assertEquals(175, ((ModularScreen) g.mc.f_91080_).left());
        assertTrue(g.mc.render(0, 0).texts.contains(new GuiGraphics.Text("1/1", 329, 93, 0x404040)));
    }

    @Test
    void clientShowsTheServersModulesAndPage() {
        Game g = open(EXPANDED, EXPANDED);
        // Both changes are made on the server's data only; the client asserts pass after one tick,
        // so the screen follows the server's modules and page.
        g.data().modules.set(2, Game.module(FURNACE));
        g.data().changePage(g.player, 1);
        g.tick(1);
        assertTrue(texts(g).contains("2/2"));
        assertEquals(0xFF22C55E, px(g, 186, 209));
        g.mc.click(252, 104, 0); // prev
        assertTrue(texts(g).contains("1/2"));
    }

    @Test
    void stationScreenGetsBarChevronsTabsAndLockedSlots() {
        Game g = open(STANDARD_STORAGE, FURNACE, ANVIL, EXPANDED, EXPANDED);
        g.mc.click(304, 52, 0); // furnace tab
        assertInstanceOf(FurnaceMenu.class, g.player.f_36096_);
        assertSame(ClientState.tabScreen, g.mc.f_91080_);
        // Only station modules get tabs, after the home Inventory tab; STANDARD_STORAGE and
        // EXPANDED add none.
        assertEquals(List.of("Inventory", "Furnace", "Anvil"), tabs(g));
        assertEquals(List.of(0xFFE0E0E0, 0xFFC6C6C6, 0xFFA8A8A8, 0xFF000000), List.of(px(g, 307, 63), px(g, 307, 87), px(g, 288, 207), px(g, 305, 207)));
        g.mc.scroll(151, 201, -1); // wheel on the bar: next page, 18 of 27 slots open
        assertEquals(1, g.data().page);
        assertEquals(List.of(0xFF000000, 0xFFA8A8A8, 0xFF8B8B8B, 0xFFC6C6C6), List.of(px(g, 288, 207), px(g, 305, 207), px(g, 278, 140), px(g, 134, 158)));
        g.mc.click(187, 201, 0); // take the anvil out, try a locked slot, put it back
        g.mc.click(134, 158, 0);
        // Inventory slot 27 stays empty and the anvil stays on the cursor, so the locked slot
        // refused it.
        assertTrue(inv(g, 27).m_41619_());
        assertSame(Game.module(ANVIL).m_41720_(), g.mc.f_91074_.f_36096_.m_142621_().m_41720_());
        g.mc.click(187, 201, 0);
        assertTrue(g.data().has(ANVIL));
        g.mc.click(306, 38, 0); // home
        // The home tab leads back to a screen with no ModuleBarWidget child.
        assertTrue(g.mc.f_91080_.children.stream().noneMatch(ModuleBarWidget.class::isInstance));
    }
    static net.minecraft.world.item.ItemStack inv(Game g, int i) { return g.player.m_150109_().m_8020_(i); }

    @Test
    void navigationHud() {
        Game g = Game.start();
        // X 10.5 and Z -3.2 print floored as 10 and -4; yaw 90 prints as west, and the biome id
        // loses its namespace and underscore.
        g.mc.f_91074_.setPos(10.5, 64, -3.2);
        g.mc.f_91074_.yRot = 90;
        g.mc.f_91073_.biome = ResourceKey.create("worldgen/biome", "minecraft:dark_forest");
        assertEquals(List.of(), texts(g));
        g.equip(NAVIGATION);
        g.tick(1);
        assertEquals(List.of("XYZ 10 64 -4", "west | dark forest"), texts(g));
        // With no biome known, the second line ends in a question mark.
        g.mc.f_91073_.biome = null;
        assertEquals("west | ?", texts(g).get(1));
        // Setting either f_92062_ or f_92063_ removes both HUD lines.
        g.mc.f_91066_.f_92062_ = true;
        assertEquals(List.of(), texts(g));
        g.mc.f_91066_.f_92062_ = false;
        g.mc.f_91066_.f_92063_ = true;
        assertEquals(List.of(), texts(g));
    }

    @Test
    void tabScrollPageButtonsAndClickBlocking() {
        Game g = open(FURNACE, BREWING, ANVIL, SMITHING, GRINDSTONE, STONECUTTER, DISPOSAL);
        // Seven modules give six station tabs plus the home tab; after three down clicks the
        // window shows Brewing Stand through Stonecutter.
        for (int i = 0; i < 3; i++) { g.mc.click(304, 168, 0); g.tick(1); } // down arrow
        List<String> end = tabs(g);
        assertEquals(List.of("Brewing Stand", "Anvil", "Smithing Table", "Grindstone", "Stonecutter"), end);
        // Wheel turns over the tab column leave the window where the arrows put it.
        g.mc.scroll(310, 60, -1);
        assertEquals(end, tabs(g));
        for (int d : new int[] {1, 1, -1}) g.mc.scroll(310, 60, d);
        assertEquals(end, tabs(g));
        // one page: chevrons off and inert; no S without AUTO_SORT
        assertEquals(List.of(0xFFA8A8A8, 0xFFA8A8A8, 0xFFC6C6C6), List.of(px(g, 257, 110), px(g, 274, 110), px(g, 290, 110)));
        // A click on the next chevron leaves the page at 0 when there is one page.
        g.mc.click(268, 104, 0);
        assertEquals(0, g.data().page);
        // the disposal dialog blocks clicks until Delete
        g.player.m_150109_().m_6836_(0, Game.stack("stone", 1));
        g.mc.click(133, 179, 0);
        g.mc.click(306, 184, 0);
        g.mc.click(304, 52, 0);
        assertInstanceOf(ModularScreen.class, g.mc.f_91080_);
        // The furnace tab click at 304,52 left the modular screen in place; Delete at 156,84 then
        // empties both slot 0 and the cursor.
        g.mc.click(156, 84, 0);
        assertTrue(inv(g, 0).m_41619_() && g.mc.f_91074_.f_36096_.m_142621_().m_41619_());
    }
}
