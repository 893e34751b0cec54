// Stand-in for Minecraft's PlayerEnderChestContainer: 27 stacks saved with their slot numbers.
package net.minecraft.world.inventory;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class PlayerEnderChestContainer extends SimpleContainer {
    public PlayerEnderChestContainer() { super(27); }

    @Override
    public ListTag m_7927_() {
        ListTag l = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) continue;
            CompoundTag t = items.get(i).m_41739_(new CompoundTag());
            t.m_128344_("Slot", (byte) i);
            l.add(t);
        }
        return l;
    }

    @Override
    public void m_7797_(ListTag l) {
        items.clear();
        for (Tag t : l) {
            CompoundTag c = (CompoundTag) t;
            int i = c.m_128445_("Slot");
            if (i >= 0 && i < items.size()) items.set(i, ItemStack.m_41712_(c));
        }
    }
}
