// Stand-in for Minecraft's ResultSlot: taking the result uses up one of each grid stack.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
    private final CraftingContainer craft;

    public ResultSlot(Player p, CraftingContainer craft, Container result, int slot, int x, int y) {
        super(result, slot, x, y);
        this.craft = craft;
    }

    @Override public boolean m_5857_(ItemStack s) { return false; }

    @Override
    public void m_142406_(Player p, ItemStack s) {
        for (int i = 0; i < craft.m_6643_(); i++) {
            ItemStack in = craft.m_8020_(i);
            if (in.m_41619_()) continue;
            ItemStack rem = in.getCraftingRemainingItem();
            craft.m_7407_(i, 1);
            // Unlike Minecraft, a remainder for a slot that is not emptied is discarded rather
            // than given to the player.
            if (!rem.m_41619_() && craft.m_8020_(i).m_41619_()) craft.m_6836_(i, rem);
        }
    }
}
