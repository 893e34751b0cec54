// Stand-in for Minecraft's BuiltInRegistries: the item, menu type and creative tab registries.
package net.minecraft.core.registries;

import java.util.Map;

import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class BuiltInRegistries {
    public static final MappedRegistry<Item> f_257033_ = new MappedRegistry<>("item", "minecraft:air");
    public static final MappedRegistry<MenuType<?>> MENU = new MappedRegistry<>("menu", null);
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = new MappedRegistry<>("creative_mode_tab", null);
    public static final Map<ResourceLocation, MappedRegistry<?>> BY_NAME =
        Map.of(f_257033_.name, f_257033_, MENU.name, MENU, CREATIVE_MODE_TAB.name, CREATIVE_MODE_TAB);

    static {
        Items.bootstrap();
        MenuType.bootstrap();
    }
}
