// Stand-in for Minecraft's CompoundTag: named values, written to and read from bytes for the network and saves.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public void m_128344_(String k, byte v) { map.put(k, v); }
    public void m_128359_(String k, String v) { map.put(k, v); }
    public Tag m_128365_(String k, Tag v) { map.put(k, v); return v; }
    public void m_128379_(String k, boolean v) { map.put(k, (byte) (v ? 1 : 0)); }
    public void m_128405_(String k, int v) { map.put(k, v); }
    public void putDouble(String k, double v) { map.put(k, v); }
    public boolean m_128441_(String k) { return map.containsKey(k); }
    public byte m_128445_(String k) { return map.get(k) instanceof Number n ? n.byteValue() : 0; }
    public int m_128451_(String k) { return map.get(k) instanceof Number n ? n.intValue() : 0; }
    public double getDouble(String k) { return map.get(k) instanceof Number n ? n.doubleValue() : 0; }
    public boolean m_128471_(String k) { return m_128445_(k) != 0; }
    public String m_128461_(String k) { return map.get(k) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String k) { return map.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public Set<String> keys() { return map.keySet(); }
    public boolean isEmpty() { return map.isEmpty(); }
    public void remove(String k) { map.remove(k); }

    /** Elements of another type than compound (f_178203_) give an empty list. */
    public ListTag m_128437_(String k, int type) {
        if (!(map.get(k) instanceof ListTag l)) return new ListTag();
        // This returns a new list, so edits do not reach the stored one as they do in Minecraft;
        // for types other than compound it also keeps every element without Minecraft's
        // element-type check.
        ListTag out = new ListTag();
        for (Tag t : l) if (type != Tag.f_178203_ || t instanceof CompoundTag) out.add(t);
        return out;
    }

    public CompoundTag m_6426_() {
        CompoundTag c = new CompoundTag();
        map.forEach((k, v) -> c.map.put(k, v instanceof CompoundTag t ? t.m_6426_() : v instanceof ListTag l ? l.copy() : v));
        return c;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }
    @Override public String toString() { return map.toString(); }

    public void write(DataOutput out) throws IOException {
        // This byte layout leads with an entry count, whereas Minecraft's NBT format ends a
        // compound with an end tag.
        out.writeInt(map.size());
        for (Map.Entry<String, Object> e : map.entrySet()) {
            out.writeUTF(e.getKey());
            writeValue(out, e.getValue());
        }
    }

    private static void writeValue(DataOutput out, Object v) throws IOException {
        if (v instanceof Byte b) { out.writeByte(1); out.writeByte(b); }
        else if (v instanceof Integer i) { out.writeByte(3); out.writeInt(i); }
        else if (v instanceof Double d) { out.writeByte(6); out.writeDouble(d); }
        else if (v instanceof String s) { out.writeByte(8); out.writeUTF(s); }
        else if (v instanceof ListTag l) { out.writeByte(9); out.writeInt(l.size()); for (Tag t : l) writeValue(out, t); }
        else { out.writeByte(10); ((CompoundTag) v).write(out); }
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag c = new CompoundTag();
        for (int n = in.readInt(); n > 0; n--) c.map.put(in.readUTF(), readValue(in));
        return c;
    }

    private static Object readValue(DataInput in) throws IOException {
        switch (in.readByte()) {
            case 1: return in.readByte();
            case 3: return in.readInt();
            case 6: return in.readDouble();
            case 8: return in.readUTF();
            case 9: ListTag l = new ListTag(); for (int n = in.readInt(); n > 0; n--) l.add((Tag) readValue(in)); return l;
            default: return read(in);
        }
    }
}
