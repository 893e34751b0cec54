/*
 * Checks that one game start leaves all of the mod's registrations in place: 50 module items under
 * their ids, the creative tab, the menu and its screen factory, the open key, the navigation
 * overlay, the capability, the default config file and four message types. It then checks that
 * socketed modules survive a relog on the client side.
 */
package com.dravetra;

import static org.junit.jupiter.api.Assertions.*;

import com.dravetra.client.ClientEvents;
import com.dravetra.module.ModularData;
import com.dravetra.module.ModuleItem;
import com.dravetra.module.ModuleType;
import com.dravetra.net.Network;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.FMLLoader;

class LoadTest {
    @Test
    void modLoadsAndAPlayerJoins() {
        Game g = Game.start();
        for (ModuleType t : ModuleType.values())
            assertEquals(t, ((ModuleItem) BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("dravetra", t.id))).type);
        assertEquals(50, BuiltInRegistries.f_257033_.values().stream().filter(i -> i instanceof ModuleItem).count());
        assertSame(ModItems.TAB.get(), BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(new ResourceLocation("dravetra:modules")));
        assertSame(ModMenus.MODULAR.get(), BuiltInRegistries.MENU.m_7745_(new ResourceLocation("dravetra:modular")));
        assertTrue(MenuScreens.FACTORIES.containsKey(ModMenus.MODULAR.get()));
        assertTrue(Minecraft.m_91087_().f_91066_.keyMappings.contains(ClientEvents.OPEN_KEY));
        assertEquals(77, ClientEvents.OPEN_KEY.key);
        assertTrue(Minecraft.m_91087_().overlays.containsKey("navigation"));
        assertTrue(ModularData.CAP.isRegistered());
        assertTrue(Files.exists(FMLLoader.GAME_DIR.resolve("config/dravetra-common.toml")));
        // The fresh config holds the defaults: 0.15 loot chance and player uses off.
        assertEquals(0.15f, Config.lootChance());
        assertFalse(Config.playerUses());
        assertEquals(4, Network.CHANNEL.byType.size());
        assertTrue(g.player.getCapability(ModularData.CAP).isPresent());

        // Modules socketed before a relog reach the client through the Sync sent at login.
        g.equip(ModuleType.POCKET);
        // The relog replaces the server player, so the client can only learn of the POCKET from
        // the new login.
        g.relog();
        assertTrue(ModularData.get(Minecraft.m_91087_().f_91074_).has(ModuleType.POCKET));
    }
}
