/*
 * Opens screens on the server: a negative index opens the modular inventory, and any other index
 * opens the workstation menu named by the tab of the module in that slot. Each case wraps a menu
 * factory in a SimpleMenuProvider with a vanilla title key, and show sends it to the client.
 * Vanilla workstation menus are subclassed only to make m_6875_ always true.
 */
package com.dravetra.menu;

import com.dravetra.module.ModularData;
import com.dravetra.module.ModuleItem;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.inventory.CartographyTableMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraftforge.network.NetworkHooks;

/** Server-side opening of the modular inventory or a module's workstation screen. */
public class ModuleTabs {
    /**
     * For index values outside the module range, slots without a module item, or module types
     * whose tab is null, the method returns silently and no screen opens.
     */
    public static void open(ServerPlayer sp, int moduleIndex) {
        ModularData d = ModularData.get(sp);
        if (moduleIndex < 0) { // negative index = the modular inventory itself
            // The modular inventory reuses the vanilla crafting title key.
            show(sp, new SimpleMenuProvider((id, inv, p) -> new ModularMenu(id, inv),
                    Component.m_237115_("container.crafting")));
            return;
        }
        if (moduleIndex >= ModularData.MODULE_SLOTS || !(d.modules.get(moduleIndex).m_41720_() instanceof ModuleItem m)
                || m.type.tab == null) return;
        // Workstation menus work at the player's position, so they compute results and hand their
        // inputs back on close; with no block there, each stays valid. Only furnace and brewing are
        // backed by state held in the player's ModularData (d.furnace, d.brewing).
        ContainerLevelAccess at = ContainerLevelAccess.m_39289_(sp.m_9236_(), sp.m_20183_());
        // Every case returns a provider whose factory runs only when the screen is actually
        // opened. The pl argument is unused, and each case closes over sp, d or at instead.
        MenuProvider p = switch (m.type.tab) {
            case CRAFTING -> new SimpleMenuProvider((id, inv, pl) -> new CraftingMenu(id, inv, at) {
                        @Override public boolean m_6875_(Player player) { return true; } },
                    Component.m_237115_("container.crafting"));
            case ANVIL -> new SimpleMenuProvider((id, inv, pl) -> new AnvilMenu(id, inv, at) {
                        @Override public boolean m_6875_(Player player) { return true; } },
                    Component.m_237115_("container.repair"));
            case SMITHING -> new SimpleMenuProvider((id, inv, pl) -> new SmithingMenu(id, inv, at) {
                        @Override public boolean m_6875_(Player player) { return true; } },
                    Component.m_237115_("container.upgrade"));
            case GRINDSTONE -> new SimpleMenuProvider((id, inv, pl) -> new GrindstoneMenu(id, inv, at) {
                        @Override public boolean m_6875_(Player player) { return true; } },
                    Component.m_237115_("container.grindstone_title"));
            case STONECUTTER -> new SimpleMenuProvider((id, inv, pl) -> new StonecutterMenu(id, inv, at) {
                        @Override public boolean m_6875_(Player player) { return true; } },
                    Component.m_237115_("container.stonecutter"));
            case CARTOGRAPHY -> new SimpleMenuProvider((id, inv, pl) -> new CartographyTableMenu(id, inv, at) {
                        @Override public boolean m_6875_(Player player) { return true; } },
                    Component.m_237115_("container.cartography_table"));
            // Furnace and brewing menus read and write containers and progress data owned by
            // ModularData, so their contents stay with the player after the screen closes instead
            // of being handed back.
            case FURNACE -> new SimpleMenuProvider((id, inv, pl) -> new FurnaceMenu(id, inv, d.furnace.items, d.furnace.data),
                    Component.m_237115_("container.furnace"));
            case BREWING -> new SimpleMenuProvider((id, inv, pl) -> new BrewingStandMenu(id, inv, d.brewing.items, d.brewing.data),
                    Component.m_237115_("container.brewing"));
            // The ender case opens a three-row chest menu over the player's own ender chest
            // inventory, so it needs no level access.
            case ENDER -> new SimpleMenuProvider((id, inv, pl) -> ChestMenu
                    .m_39237_(id, inv, sp.m_36327_()), Component.m_237115_("container.enderchest"));
        };
        show(sp, p);
    }

    /**
     * The annotation only silences the deprecation warning on NetworkHooks.openScreen, which
     * builds the server menu from the provider and tells the client to open its screen.
     */
    @SuppressWarnings("deprecation")
    private static void show(ServerPlayer sp, MenuProvider p) {
        NetworkHooks.openScreen(sp, p);
    }
}
