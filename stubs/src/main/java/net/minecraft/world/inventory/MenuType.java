// Stand-in for Minecraft's MenuType: builds the client's copy of a menu; registers the vanilla menus the mod opens.
package net.minecraft.world.inventory;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Only nine vanilla menu types are registered here, while Minecraft registers many more, such as
 * generic_9x1, hopper, beacon and loom.
 */
public class MenuType<T extends AbstractContainerMenu> {
    public interface Factory<T> { T create(int id, Inventory inv, FriendlyByteBuf buf); }

    private final Factory<T> factory;

    public MenuType(Factory<T> factory) { this.factory = factory; }

    public T create(int id, Inventory inv, FriendlyByteBuf buf) { return factory.create(id, inv, buf); }

    public static final MenuType<CraftingMenu> CRAFTING = reg("crafting", (id, inv, b) -> new CraftingMenu(id, inv, ContainerLevelAccess.f_39287_));
    public static final MenuType<AnvilMenu> ANVIL = reg("anvil", (id, inv, b) -> new AnvilMenu(id, inv, ContainerLevelAccess.f_39287_));
    public static final MenuType<SmithingMenu> SMITHING = reg("smithing", (id, inv, b) -> new SmithingMenu(id, inv, ContainerLevelAccess.f_39287_));
    public static final MenuType<GrindstoneMenu> GRINDSTONE = reg("grindstone", (id, inv, b) -> new GrindstoneMenu(id, inv, ContainerLevelAccess.f_39287_));
    public static final MenuType<StonecutterMenu> STONECUTTER = reg("stonecutter", (id, inv, b) -> new StonecutterMenu(id, inv, ContainerLevelAccess.f_39287_));
    public static final MenuType<CartographyTableMenu> CARTOGRAPHY = reg("cartography_table", (id, inv, b) -> new CartographyTableMenu(id, inv, ContainerLevelAccess.f_39287_));
    public static final MenuType<FurnaceMenu> FURNACE = reg("furnace", (id, inv, b) -> new FurnaceMenu(id, inv, new net.minecraft.world.SimpleContainer(3), new SimpleContainerData(4)));
    public static final MenuType<BrewingStandMenu> BREWING = reg("brewing_stand", (id, inv, b) -> new BrewingStandMenu(id, inv, new net.minecraft.world.SimpleContainer(5), new SimpleContainerData(2)));
    public static final MenuType<ChestMenu> GENERIC_9x3 = reg("generic_9x3", (id, inv, b) -> ChestMenu.m_39237_(id, inv, new net.minecraft.world.SimpleContainer(27)));

    public static void bootstrap() {}

    private static <T extends AbstractContainerMenu> MenuType<T> reg(String id, Factory<T> f) {
        return BuiltInRegistries.MENU.register(new ResourceLocation(id), new MenuType<>(f));
    }
}
