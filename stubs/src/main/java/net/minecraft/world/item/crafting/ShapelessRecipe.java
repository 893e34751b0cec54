// Stand-in for Minecraft's ShapelessRecipe: the grid's non-empty stacks must be exactly the ingredients, in any order.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Each ingredient here is one exact item, while Minecraft's Ingredients may accept several items.
 */
public record ShapelessRecipe(List<Item> ingredients, ItemStack result) implements CraftingRecipe {
    @Override
    public boolean m_5818_(CraftingContainer c, Level level) {
        List<Item> left = new ArrayList<>(ingredients);
        for (ItemStack s : c.m_280657_()) if (!s.m_41619_() && !left.remove(s.m_41720_())) return false;
        return left.isEmpty();
    }

    @Override public ItemStack m_5874_(CraftingContainer c, RegistryAccess a) { return result.m_41777_(); }
}
