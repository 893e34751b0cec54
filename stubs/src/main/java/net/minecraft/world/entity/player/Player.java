// Stand-in for Minecraft's Player: inventory, ender chest, food, menus, XP, messages and stats kept for reading, death drops.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

public class Player extends LivingEntity {
    public record Message(Component text, boolean actionBar) {}

    public final List<Message> messages = new ArrayList<>();
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    public int taken;
    public int experience;
    public boolean creative;
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final FoodData food = new FoodData();
    private final PlayerEnderChestContainer enderChest = new PlayerEnderChestContainer();
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;

    public Player(Level level, String name) {
        super(level, 0.6f, 1.8f);
        this.name = name;
        f_36095_ = new InventoryMenu(inventory);
        f_36096_ = f_36095_;
    }

    @Override public Component m_7755_() { return Component.m_237113_(name); }
    public Inventory m_150109_() { return inventory; }
    public FoodData m_36324_() { return food; }
    public PlayerEnderChestContainer m_36327_() { return enderChest; }
    public boolean m_7500_() { return creative; }
    @Override public ItemStack m_21205_() { return inventory.m_36056_(); }
    @Override public ItemStack m_21206_() { return inventory.f_35976_.get(0); }

    public void m_5661_(Component c, boolean actionBar) { messages.add(new Message(c, actionBar)); }
    /**
     * Minecraft's take only shows the pickup to clients; this stub instead sums the count into
     * taken.
     */
    public void m_7938_(Entity e, int count) { taken += count; }
    public void m_6278_(Stat<?> s, int n) { stats.merge(s, n, Integer::sum); }

    public void m_6756_(int xp) {
        // Minecraft also raises the level and the progress bar; in this stub only the total in
        // experience grows.
        PlayerXpEvent.XpChange e = new PlayerXpEvent.XpChange(this, xp);
        if (!MinecraftForge.EVENT_BUS.post(e)) experience += e.getAmount();
    }

    public ItemEntity m_36176_(ItemStack s, boolean trace) {
        ItemEntity ie = m_19983_(s);
        if (ie != null) ie.pickupDelay = 40;
        return ie;
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    protected void dropAllDeathLoot(DamageSource source) {
        if (level.m_46469_().m_46207_(GameRules.f_46133_)) return;
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack s : inventory.all()) drops.add(new ItemEntity(level, x, y, z, s));
        inventory.m_6211_();
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) drops.forEach(level::addFreshEntity);
    }

    @Override
    public CompoundTag save(CompoundTag t) {
        super.save(t);
        // Minecraft saves Inventory as a list of stacks each with a Slot byte; this stub writes a
        // compound keyed by slot index, so vanilla player data does not load here.
        CompoundTag inv = new CompoundTag();
        for (int i = 0; i < 41; i++)
            if (!inventory.m_8020_(i).m_41619_()) inv.m_128365_("" + i, inventory.m_8020_(i).m_41739_(new CompoundTag()));
        t.m_128365_("Inventory", inv);
        t.m_128365_("EnderItems", enderChest.m_7927_());
        t.m_128405_("XpTotal", experience);
        return t;
    }

    @Override
    public void load(CompoundTag t) {
        super.load(t);
        CompoundTag inv = t.m_128469_("Inventory");
        for (String k : inv.keys()) inventory.m_6836_(Integer.parseInt(k), ItemStack.m_41712_(inv.m_128469_(k)));
        enderChest.m_7797_(t.m_128437_("EnderItems", Tag.f_178203_));
        experience = t.m_128451_("XpTotal");
    }
}
