// Stand-in for Forge's BrewingRecipeRegistry: water + nether wart makes awkward, awkward + sugar makes swiftness (the potion is the stack's "Potion" tag).
package net.minecraftforge.common.brewing;

import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class BrewingRecipeRegistry {
    /**
     * Only these two mixes brew here, while Forge checks every registered vanilla and mod brewing
     * recipe.
     */
    private static final Map<String, String> MIXES = Map.of(
        "minecraft:water+nether_wart", "minecraft:awkward", "minecraft:awkward+sugar", "minecraft:swiftness");

    private static String output(ItemStack bottle, ItemStack ingredient) {
        if (!bottle.m_150930_(Items.get("potion")) || !bottle.m_41782_()) return null;
        String key = bottle.m_41783_().m_128461_("Potion") + "+" + net.minecraft.core.registries.BuiltInRegistries.f_257033_.m_7981_(ingredient.m_41720_()).m_135815_();
        return MIXES.get(key);
    }

    public static boolean canBrew(NonNullList<ItemStack> inputs, ItemStack ingredient, int[] slots) {
        for (int i : slots) if (output(inputs.get(i), ingredient) != null) return true;
        return false;
    }

    public static void brewPotions(NonNullList<ItemStack> inputs, ItemStack ingredient, int[] slots) {
        for (int i : slots) {
            String out = output(inputs.get(i), ingredient);
            if (out == null) continue;
            ItemStack s = new ItemStack(Items.get("potion"));
            s.m_41784_().m_128359_("Potion", out);
            inputs.set(i, s);
        }
    }
}
