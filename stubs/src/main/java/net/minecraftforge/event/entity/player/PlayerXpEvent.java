// Stand-in for Forge's PlayerXpEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerXpEvent extends PlayerEvent {
    public PlayerXpEvent(Player p) { super(p); }

    public static class XpChange extends PlayerXpEvent {
        private int amount;

        public XpChange(Player p, int amount) { super(p); this.amount = amount; }

        public int getAmount() { return amount; }
        public void setAmount(int a) { amount = a; }
    }
}
