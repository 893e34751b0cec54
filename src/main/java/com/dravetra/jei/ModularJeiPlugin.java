/*
 * Registers the modular inventory with JEI, which finds the class through its annotation and calls
 * each register method. It lets JEI move crafting ingredients into the menu's 2x2 grid, marks the
 * screen regions outside the main panel so JEI's overlays avoid them, and attaches one info page
 * to each module item.
 */
package com.dravetra.jei;

import com.dravetra.ModItems;
import com.dravetra.ModMenus;
import com.dravetra.client.ModularScreen;
import com.dravetra.menu.ModularMenu;
import com.dravetra.module.ModuleType;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class ModularJeiPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("dravetra", "jei_plugin");
    }

    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration reg) {
        // The grid source is the 4 slots starting at CRAFT (menu slots 1-4), and the ingredient
        // source is the 36 slots starting at STORAGE (10-45, the storage page plus the hotbar), so
        // JEI never pulls from armor, module or trash slots.
        reg.addRecipeTransferHandler(ModularMenu.class, ModMenus.MODULAR.get(),
                RecipeTypes.CRAFTING, ModularMenu.CRAFT, 4, ModularMenu.STORAGE, 36);
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration reg) {
        reg.addGuiContainerHandler(ModularScreen.class, new IGuiContainerHandler<ModularScreen>() {
            @Override
            public List<Rect2i> getGuiExtraAreas(ModularScreen s) {
                // Both rectangles are in screen coordinates, offset from left()/top() plus PX like
                // the menu's slots: the 136x42 strip at y 166 covers the two module-slot rows
                // (menu y 171 and 189), and the 28x176 strip at x PX+176 covers the side column
                // holding the trash slot at PX+181.
                return List.of(
                        new Rect2i(s.left() + ModularMenu.PX + 20, s.top() + 166, 136, 42),
                        new Rect2i(s.left() + ModularMenu.PX + 176, s.top(), 28, 176));
            }
        });
    }

    /** Info pages for every module; non-craftable ones are marked as find-only. */
    @Override
    public void registerRecipes(IRecipeRegistration reg) {
        // Every module type gets exactly one info page. Craftable ones use the key
        // "item.dravetra.<id>.desc".
        for (ModuleType t : ModuleType.values()) {
            // The stack is built from the item that ModItems.MODULES registers for this type, so a
            // type with no entry there fails here rather than being skipped.
            ItemStack s = new ItemStack(ModItems.MODULES.get(t).get());
            // All non-craftable types share the one find-only text and get no per-type
            // description.
            if (!t.craftable) {
                reg.addIngredientInfo(s, VanillaTypes.ITEM_STACK,
                        Component.m_237115_("jei.dravetra.findonly"));
            } else {
                reg.addIngredientInfo(s, VanillaTypes.ITEM_STACK,
                        Component.m_237115_("item.dravetra." + t.id + ".desc"));
            }
        }
    }
}
