// Stand-in for Forge's ForgeHooks: burn times of the common fuels.
package net.minecraftforge.common;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeHooks {
    private static final Map<String, Integer> FUEL = Map.of("minecraft:coal", 1600, "minecraft:lava_bucket", 20000,
        "minecraft:oak_log", 300, "minecraft:oak_planks", 300, "minecraft:stick", 100);

    /**
     * Only these five fuels burn here and the recipe type is ignored, unlike Forge.
     */
    public static int getBurnTime(ItemStack s, RecipeType<?> type) {
        return s.m_41619_() ? 0 : FUEL.getOrDefault(String.valueOf(BuiltInRegistries.f_257033_.m_7981_(s.m_41720_())), 0);
    }
}
