// Stand-in for JEI's IModPlugin.
package mezz.jei.api;

import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {
    ResourceLocation getPluginUid();
    default void registerRecipeTransferHandlers(IRecipeTransferRegistration reg) {}
    default void registerGuiHandlers(IGuiHandlerRegistration reg) {}
    default void registerRecipes(IRecipeRegistration reg) {}
}
