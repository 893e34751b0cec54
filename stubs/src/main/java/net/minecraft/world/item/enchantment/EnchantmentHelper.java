// Stand-in for Minecraft's EnchantmentHelper: reads enchantment ids from the stack's "Enchantments" list.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static boolean m_44920_(ItemStack s) {
        if (!s.m_41782_()) return false;
        for (Tag t : s.m_41783_().m_128437_("Enchantments", Tag.f_178203_))
            if (((CompoundTag) t).m_128461_("id").equals("minecraft:binding_curse")) return true;
        return false;
    }
}
