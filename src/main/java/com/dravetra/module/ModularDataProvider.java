package com.dravetra.module;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/** Attaches one ModularData to a player and saves it with the player. */
public class ModularDataProvider implements ICapabilitySerializable<CompoundTag> {
    private final ModularData data = new ModularData();
    private LazyOptional<ModularData> opt = LazyOptional.of(() -> data);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (cap != ModularData.CAP) return LazyOptional.empty();
        // After reviveCaps the same data is handed out again, so a clone can still read it.
        if (!opt.isPresent()) opt = LazyOptional.of(() -> data);
        return opt.cast();
    }

    public void invalidate() {
        opt.invalidate();
    }

    @Override
    public CompoundTag serializeNBT() {
        return data.save();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        data.load(tag);
    }
}
