// Stand-in for Minecraft's TransientCraftingContainer: a grid that tells its menu when it changes.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
    private final AbstractContainerMenu menu;
    private final int width, height;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        super(width * height);
        this.menu = menu; this.width = width; this.height = height;
    }

    /**
     * Minecraft signals the menu from setItem and removeItem instead, and leaves setChanged empty.
     */
    @Override public void m_6596_() { menu.m_6199_(this); }
    @Override public int m_39347_() { return width; }
    @Override public int m_39346_() { return height; }
    @Override public List<ItemStack> m_280657_() { return items; }
}
