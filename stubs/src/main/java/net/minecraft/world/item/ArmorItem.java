// Stand-in for Minecraft's ArmorItem: worn in one equipment slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    public final EquipmentSlot slot;
    public ArmorItem(EquipmentSlot slot, Properties p) { super(p); this.slot = slot; }
}
