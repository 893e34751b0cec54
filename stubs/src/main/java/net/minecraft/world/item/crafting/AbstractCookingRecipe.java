// Stand-in for Minecraft's AbstractCookingRecipe: one ingredient in slot 0, a result, XP and cook time.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AbstractCookingRecipe implements Recipe<Container> {
    private final Item ingredient;
    private final ItemStack result;
    private final float experience;
    private final int cookTime;

    public AbstractCookingRecipe(Item ingredient, ItemStack result, float experience, int cookTime) {
        this.ingredient = ingredient; this.result = result; this.experience = experience; this.cookTime = cookTime;
    }

    @Override public boolean m_5818_(Container c, Level level) { return c.m_8020_(0).m_150930_(ingredient); }
    @Override public ItemStack m_5874_(Container c, RegistryAccess a) { return result.m_41777_(); }
    /**
     * Always smelting here, while Minecraft's subclasses report their own types, such as blasting
     * or smoking.
     */
    @Override public RecipeType<?> type() { return RecipeType.f_44108_; }
    public float m_43750_() { return experience; }
    public int m_43753_() { return cookTime; }
}
