// Stand-in for Minecraft's FriendlyByteBuf: a byte buffer with var-ints and item stacks.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    public FriendlyByteBuf m_130130_(int v) {
        try {
            while ((v & ~0x7F) != 0) { out.writeByte((v & 0x7F) | 0x80); v >>>= 7; }
            out.writeByte(v);
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public int m_130242_() {
        try {
            int v = 0, shift = 0, b;
            do { b = input().readByte(); v |= (b & 0x7F) << shift; shift += 7; } while ((b & 0x80) != 0);
            return v;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** An item stack as a presence flag then its NBT. */
    public FriendlyByteBuf m_130055_(ItemStack s) {
        try {
            out.writeBoolean(!s.m_41619_());
            if (!s.m_41619_()) s.m_41739_(new CompoundTag()).write(out);
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public ItemStack m_130267_() {
        try {
            return input().readBoolean() ? ItemStack.m_41712_(CompoundTag.read(input())) : ItemStack.f_41583_;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int readableBytes() {
        try { return input().available(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private DataInputStream input() {
        // The read side is a snapshot of the bytes written before the first read, so later writes
        // are never read back; Minecraft's buffer reads and writes one Netty buffer.
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }
}
