/*
 * Registers the mod's items, creative tabs, menus and common config on the mod event bus as Forge
 * constructs the mod. It then hooks two lifecycle events: capability registration for ModularData,
 * and common setup, where the network messages are registered. Registration in the constructor
 * lets the deferred registers join the bus before it fires registry events.
 */
package com.dravetra;

import com.dravetra.module.ModularData;
import com.dravetra.net.Network;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("dravetra")
public class DraveTraMod {
    public static final Logger LOGGER = LoggerFactory.getLogger("dravetra");

    public DraveTraMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(bus);
        ModItems.TABS.register(bus);
        ModMenus.MENUS.register(bus);
        // The COMMON type gives the dravetra-common.toml file that the tests rewrite through
        // Game.config.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    @Mod.EventBusSubscriber(modid = "dravetra", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBus {
        @SubscribeEvent
        public static void capabilities(RegisterCapabilitiesEvent event) {
            // Registering the ModularData type is what lets ModularData.CAP report as registered.
            event.register(ModularData.class);
        }

        @SubscribeEvent
        public static void setup(FMLCommonSetupEvent event) {
            // Message ids follow registration order, so this runs once, at common setup.
            event.enqueueWork(Network::register);
        }
    }
}
