// Stand-in for JEI's runtime: constructs the @JeiPlugin classes at client start and keeps what they register.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class JeiRuntime implements IRecipeTransferRegistration, IGuiHandlerRegistration, IRecipeRegistration {
    public record Transfer(Class<?> menuClass, MenuType<?> menuType, RecipeType<?> recipeType, int recipeStart, int recipeCount, int inventoryStart, int inventoryCount) {}
    public record Info(Object ingredient, IIngredientType<?> type, List<Component> lines) {}

    public static final JeiRuntime INSTANCE = new JeiRuntime();
    public final List<ResourceLocation> plugins = new ArrayList<>();
    public final List<Transfer> transfers = new ArrayList<>();
    public final Map<Class<?>, IGuiContainerHandler<?>> guiHandlers = new LinkedHashMap<>();
    public final List<Info> infos = new ArrayList<>();

    /**
     * Each plugin runs all three registration steps before the next plugin is constructed, whereas
     * JEI collects every plugin first and runs each step across all of them.
     */
    public static void start(List<Class<?>> pluginClasses) throws ReflectiveOperationException {
        for (Class<?> c : pluginClasses) {
            IModPlugin p = (IModPlugin) c.getDeclaredConstructor().newInstance();
            INSTANCE.plugins.add(p.getPluginUid());
            p.registerRecipeTransferHandlers(INSTANCE);
            p.registerGuiHandlers(INSTANCE);
            p.registerRecipes(INSTANCE);
        }
    }

    /** The extra areas that the handler for this screen's class gives for it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Rect2i> extraAreas(Object screen) {
        // The lookup uses the screen's exact class, and a later handler for that class replaces
        // the earlier one; JEI applies every handler whose class the screen is an instance of.
        IGuiContainerHandler h = guiHandlers.get(screen.getClass());
        return h == null ? List.of() : h.getGuiExtraAreas(screen);
    }

    @Override
    public <C extends AbstractContainerMenu, R> void addRecipeTransferHandler(Class<? extends C> menuClass, MenuType<C> menuType,
            RecipeType<R> recipeType, int recipeStart, int recipeCount, int inventoryStart, int inventoryCount) {
        transfers.add(new Transfer(menuClass, menuType, recipeType, recipeStart, recipeCount, inventoryStart, inventoryCount));
    }

    @Override public <T> void addGuiContainerHandler(Class<? extends T> screenClass, IGuiContainerHandler<T> h) { guiHandlers.put(screenClass, h); }

    @Override public <T> void addIngredientInfo(T ingredient, IIngredientType<T> type, Component... lines) { infos.add(new Info(ingredient, type, List.of(lines))); }
}
