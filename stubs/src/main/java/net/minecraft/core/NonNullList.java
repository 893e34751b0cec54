// Stand-in for Minecraft's NonNullList: a fixed-size list that never holds null.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E empty;

    private NonNullList(List<E> list, E empty) { this.list = list; this.empty = empty; }

    public static <E> NonNullList<E> m_122780_(int size, E fill) {
        List<E> l = new ArrayList<>();
        // This is backed by an ArrayList, so add still works, unlike Minecraft's fixed-size list
        // from withSize.
        for (int i = 0; i < size; i++) l.add(fill);
        return new NonNullList<>(l, fill);
    }

    /** A growable list, as vanilla's create(). */
    public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(new ArrayList<>(), null); }

    @Override public E get(int i) { return list.get(i); }
    @Override public E set(int i, E e) { return list.set(i, java.util.Objects.requireNonNull(e)); }
    @Override public void add(int i, E e) { list.add(i, java.util.Objects.requireNonNull(e)); }
    @Override public int size() { return list.size(); }
    @Override public void clear() { if (empty == null) list.clear(); else for (int i = 0; i < size(); i++) set(i, empty); }
}
