// Stand-in for Minecraft's InventoryMenu: the player's own menu (main, hotbar, armor, offhand) and its slot icons.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Unlike Minecraft's InventoryMenu, this stub has no crafting result slot and no 2x2 crafting
 * grid.
 */
public class InventoryMenu extends SimpleMenu {
    public static final ResourceLocation f_39692_ = new ResourceLocation("textures/atlas/blocks.png");
    public static final ResourceLocation f_39693_ = new ResourceLocation("item/empty_armor_slot_helmet");
    public static final ResourceLocation f_39694_ = new ResourceLocation("item/empty_armor_slot_chestplate");
    public static final ResourceLocation f_39695_ = new ResourceLocation("item/empty_armor_slot_leggings");
    public static final ResourceLocation f_39696_ = new ResourceLocation("item/empty_armor_slot_boots");
    public static final ResourceLocation f_39697_ = new ResourceLocation("item/empty_armor_slot_shield");

    public InventoryMenu(Inventory inv) {
        super(null, 0, inv, new net.minecraft.world.SimpleContainer(0));
        for (int k = 0; k < 5; k++) m_38897_(new Slot(inv, 36 + k, 8, 8 + k * 18));
    }
}
