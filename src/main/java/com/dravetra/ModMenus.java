/*
 * Registers the "modular" menu type, whose factory ignores the extra buffer and builds a
 * ModularMenu from the window id and player inventory.
 */
package com.dravetra;

import com.dravetra.menu.ModularMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "dravetra");

    public static final RegistryObject<MenuType<ModularMenu>> MODULAR =
        MENUS.register("modular", () -> IForgeMenuType.create((id, inv, buf) -> new ModularMenu(id, inv)));
}
