// Stand-in for Minecraft's ItemEntity: a stack on the ground that ages, despawns after 6000 ticks and is picked up on touch.
package net.minecraft.world.entity.item;

import net.minecraft.stats.Stats;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

public class ItemEntity extends Entity {
    public static final int LIFETIME = 6000;
    private ItemStack item;
    public int age;
    public int pickupDelay;
    private boolean unlimited;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level, 0.25f, 0.25f);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack m_32055_() { return item; }
    public void m_32045_(ItemStack s) { item = s; }
    public boolean m_32063_() { return pickupDelay > 0; }
    public void m_149678_() { unlimited = true; }
    public boolean unlimitedLifetime() { return unlimited; }

    @Override
    public void tick() {
        super.tick();
        if (pickupDelay > 0) pickupDelay--;
        if (!unlimited && ++age >= LIFETIME) m_146870_();
    }

    /** A player touching this entity: Forge's pickup event first, then the vanilla pickup unless it was cancelled. */
    public void playerTouch(Player p) {
        if (level.f_46443_ || m_32063_() || isRemoved()) return;
        if (MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(p, this))) return;
        int before = item.m_41613_();
        p.m_150109_().m_36054_(item);
        int taken = before - item.m_41613_();
        if (taken <= 0) return;
        p.m_7938_(this, taken);
        p.m_6278_(Stats.f_12984_.m_12902_(item.m_41720_()), taken);
        if (item.m_41619_()) m_146870_();
    }
}
