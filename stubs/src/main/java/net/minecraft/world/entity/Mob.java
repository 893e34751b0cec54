// Stand-in for Minecraft's Mob: a plain living mob, and the equipment-slot rule for items.
package net.minecraft.world.entity;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public Mob(Level level) { super(level, 0.6f, 1.95f); }

    public static EquipmentSlot m_147233_(ItemStack s) {
        if (s.m_41720_() instanceof ArmorItem a) return a.slot;
        return s.m_41720_() instanceof ShieldItem ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
    }
}
