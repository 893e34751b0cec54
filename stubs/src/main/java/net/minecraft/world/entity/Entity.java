// Stand-in for Minecraft's Entity: position, motion, tick count, removal, capabilities (as Forge attaches them) and NBT.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
    protected Level level;
    protected UUID uuid = UUID.randomUUID();
    protected double x, y, z;
    protected final float width, height;
    public float yRot;
    private Vec3 motion = Vec3.ZERO;
    public int f_19797_;
    public boolean f_19864_;
    private boolean removed;
    private final Map<ResourceLocation, ICapabilityProvider> caps;
    private final List<Runnable> capListeners;
    private boolean capsValid = true;

    public Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
        AttachCapabilitiesEvent<Entity> e = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(e);
        caps = e.caps;
        capListeners = e.listeners;
    }

    public Level m_9236_() { return level; }
    public void setLevel(Level l) { level = l; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID id) { uuid = id; }
    /**
     * Named by the Java class here; Minecraft uses the entity type's name unless a custom name is
     * set.
     */
    public Component m_7755_() { return Component.m_237113_(getClass().getSimpleName()); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public int m_146903_() { return (int) Math.floor(x); }
    public int m_146904_() { return (int) Math.floor(y); }
    public int m_146907_() { return (int) Math.floor(z); }
    public BlockPos m_20183_() { return new BlockPos(m_146903_(), m_146904_(), m_146907_()); }
    public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public Vec3 getDeltaMovement() { return motion; }
    public void m_20256_(Vec3 v) { motion = v; }
    public Direction m_6350_() { return Direction.fromYaw(yRot); }
    public boolean m_6084_() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void m_146870_() { removed = true; }
    public DamageSources m_269291_() { return new DamageSources(); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public void tick() {
        f_19797_++;
        // Moves by the whole motion each tick, with no collision; Minecraft's base Entity tick
        // does not move the entity at all.
        setPos(x + motion.x(), y + motion.y(), z + motion.z());
    }

    /** Spawns the stack as an item entity at this entity's position. */
    public ItemEntity m_19983_(ItemStack s) {
        // No client-side check here; Minecraft returns null on the client without spawning.
        if (s.m_41619_()) return null;
        ItemEntity ie = new ItemEntity(level, x, y, z, s);
        level.addFreshEntity(ie);
        return ie;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        if (!capsValid) return LazyOptional.empty();
        for (ICapabilityProvider p : caps.values()) {
            LazyOptional<T> o = p.getCapability(cap);
            if (o.isPresent()) return o;
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() { capsValid = false; capListeners.forEach(Runnable::run); }
    public void reviveCaps() { capsValid = true; }

    @SuppressWarnings("unchecked")
    public CompoundTag save(CompoundTag t) {
        // Keys are this stub's own: Minecraft saves a Pos list and the UUID as an int array, so
        // tags do not carry over.
        t.putDouble("X", x); t.putDouble("Y", y); t.putDouble("Z", z);
        t.m_128359_("UUID", uuid.toString());
        CompoundTag fc = new CompoundTag();
        caps.forEach((k, p) -> { if (p instanceof INBTSerializable<?> s) fc.m_128365_(k.toString(), s.serializeNBT()); });
        t.m_128365_("ForgeCaps", fc);
        return t;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(CompoundTag t) {
        setPos(t.getDouble("X"), t.getDouble("Y"), t.getDouble("Z"));
        uuid = UUID.fromString(t.m_128461_("UUID"));
        CompoundTag fc = t.m_128469_("ForgeCaps");
        caps.forEach((k, p) -> {
            if (p instanceof INBTSerializable s && fc.m_128441_(k.toString())) s.deserializeNBT(fc.m_128469_(k.toString()));
        });
    }
}
