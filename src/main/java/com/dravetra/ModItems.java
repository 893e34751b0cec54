/*
 * Registers one ModuleItem per ModuleType under that type's id, keeps each registry handle in
 * MODULES by type, and registers a creative tab that shows every module.
 */
package com.dravetra;

import com.dravetra.module.ModuleItem;
import com.dravetra.module.ModuleType;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "dravetra");
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "dravetra");

    /**
     * EnumMap iterates in ModuleType declaration order, which sets the order in which the tab
     * lists modules.
     */
    public static final Map<ModuleType, RegistryObject<ModuleItem>> MODULES = new EnumMap<>(ModuleType.class);

    static {
        for (ModuleType t : ModuleType.values()) {
            // Each item is created by the supplier at registration time, bound to the type it was
            // registered for.
            MODULES.put(t, ITEMS.register(t.id, () -> new ModuleItem(t)));
        }
    }

    /**
     * The suppliers read MODULES lazily, so the tab only resolves the registered items once Forge
     * builds it.
     */
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("modules", () -> CreativeModeTab.builder()
        .m_257941_(Component.m_237115_("itemGroup.dravetra"))
        .m_257737_(() -> new ItemStack(MODULES.get(ModuleType.STANDARD_STORAGE).get()))
        .m_257501_((params, out) -> MODULES.values().forEach(r -> out.m_246326_(r.get())))
        .m_257652_());
}
