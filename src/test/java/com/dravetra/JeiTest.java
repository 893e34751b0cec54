/*
 * Checks what the mod hands to JEI for the modular screen: one crafting transfer over a four slot
 * grid and the player's 36 inventory slots, extra screen areas over the module slots and the tab
 * column with the recipe book closed and open, and one info page per module type.
 */
package com.dravetra;

import static org.junit.jupiter.api.Assertions.*;

import com.dravetra.client.ModularScreen;
import com.dravetra.menu.ModularMenu;
import com.dravetra.module.ModuleType;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.library.JeiRuntime;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

class JeiTest {
    /**
     * True when some rectangle fully holds the w by h box at x,y; shared edges count as inside.
     */
    static boolean covered(List<Rect2i> r, int x, int y, int w, int h) {
        return r.stream().anyMatch(a -> a.x() <= x && a.y() <= y && x + w <= a.x() + a.width() && y + h <= a.y() + a.height());
    }

    @Test
    void transferExtraAreasAndInfoPages() {
        Game g = ClientTest.open(ModuleType.FURNACE, ModuleType.ANVIL);
        JeiRuntime j = JeiRuntime.INSTANCE;
        ModularScreen s = (ModularScreen) g.mc.f_91080_;
        List<Slot> sl = s.f_97732_.f_38839_;
        JeiRuntime.Transfer t = j.transfers.get(0);
        assertEquals(List.of(ModularMenu.class, ModMenus.MODULAR.get(), RecipeTypes.CRAFTING, 4), List.of(t.menuClass(), t.menuType(), t.recipeType(), t.recipeCount()));
        for (int i = 0; i < 4; i++) assertInstanceOf(CraftingContainer.class, sl.get(t.recipeStart() + i).f_40218_);
        // Mapping each slot in the transfer range to its inventory index, or -1 for any other
        // container, and sorting must give exactly 0 to 35: each player slot once and nothing
        // else.
        assertEquals(IntStream.range(0, 36).boxed().toList(), sl.subList(t.inventoryStart(), t.inventoryStart() + t.inventoryCount()).stream()
                .map(x -> x.f_40218_ == g.mc.f_91074_.m_150109_() ? x.m_150661_() : -1).sorted().toList());

        // module and trash slots, tab column; then with the book open
        for (int left : new int[] {97, 175}) {
            g.mc.render(0, 0);
            assertEquals(left, s.left());
            List<Rect2i> r = j.extraAreas(s);
            // Slot boxes are 18 square, one pixel up and left of the slot position, which is
            // relative to the panel's left and top.
            for (Slot x : sl.subList(ModularMenu.MODULES, ModularMenu.END)) assertTrue(covered(r, left + x.f_40220_ - 1, s.top() + x.f_40221_ - 1, 18, 18));
            // Widgets starting 206 or more pixels right of the panel edge form the tab column and
            // must be covered too.
            for (var c : s.children) if (c instanceof AbstractWidget w && w.m_252754_() >= left + 206)
                assertTrue(covered(r, w.m_252754_(), w.m_252907_(), w.f_93618_, w.f_93619_));
            // Toggling the book at the end of the first pass moves the panel to 175 for the
            // second.
            g.mc.click(230, 99, 0);
        }

        Map<Object, String> pages = j.infos.stream().collect(Collectors.toMap(i -> ((ItemStack) i.ingredient()).m_41720_(),
                i -> ((MutableComponent) i.lines().get(0)).text));
        // 50 pages, keyed by module item; craftable types point at their own description key and
        // the rest share the find only key.
        assertEquals(50, pages.size());
        for (ModuleType m : ModuleType.values())
            assertEquals(m.craftable ? "item.dravetra." + m.id + ".desc" : "jei.dravetra.findonly", pages.get(Game.module(m).m_41720_()));
    }
}
