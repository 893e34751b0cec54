// Stand-in for Forge's AnvilUpdateEvent.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class AnvilUpdateEvent extends Event {
    private final ItemStack left, right;
    private final Player player;
    private ItemStack output = ItemStack.f_41583_;
    private int cost, materialCost;

    public AnvilUpdateEvent(ItemStack left, ItemStack right, Player player) { this.left = left; this.right = right; this.player = player; }

    public ItemStack getLeft() { return left; }
    public ItemStack getRight() { return right; }
    public Player getPlayer() { return player; }
    public ItemStack getOutput() { return output; }
    public void setOutput(ItemStack s) { output = s; }
    public int getCost() { return cost; }
    public void setCost(int c) { cost = c; }
    public int getMaterialCost() { return materialCost; }
    public void setMaterialCost(int c) { materialCost = c; }
}
