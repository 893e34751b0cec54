/*
 * Simulates a brewing stand over a five-slot container advanced by tick. Each call may refill the
 * fuel counter from slot 4, then either counts down a running brew or starts one when the slot 3
 * ingredient can brew bottles 0 to 2. The brew countdown, the fuel and the starting ingredient are
 * shared by tick, the data view and save/load.
 */
package com.dravetra.module;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

/**
 * Brewing-stand equivalent: 3 bottles, ingredient, fuel. Brew time 400.
 */
public class ModuleBrewing {

    /** Slot 0..2 bottles, 3 ingredient, 4 fuel. */
    public final SimpleContainer items = new SimpleContainer(5);
    private static final int[] BOTTLES = {0, 1, 2};

    private int brewTime;
    private int fuel;
    private Item lastIngredient = Items.f_41852_;

    /**
     * Menu view: index 0 is the brew countdown, and any other index reads or writes the fuel
     * counter.
     */
    public final ContainerData data = new ContainerData() {
        public int m_6413_(int i) { return i == 0 ? brewTime : fuel; }
        public void m_8050_(int i, int v) { if (i == 0) brewTime = v; else fuel = v; }
        public int m_6499_() { return 2; }
    };

    private NonNullList<ItemStack> list() {
        NonNullList<ItemStack> l = NonNullList.m_122780_(5, ItemStack.f_41583_);
        for (int i = 0; i < 5; i++) l.set(i, items.m_8020_(i));
        return l;
    }

    private boolean canBrew() {
        ItemStack ing = items.m_8020_(3);
        return !ing.m_41619_() && BrewingRecipeRegistry.canBrew(list(), ing, BOTTLES);
    }

    public boolean active() { return brewTime > 0; }

    /**
     * With step 1 a brew lasts 400 calls. fuelSave is the chance that starting a brew costs no
     * fuel, and yield is the chance that the ingredient is not used up. Random floats lie in
     * [0,1), so 0 for either always spends.
     */
    public void tick(int step, float fuelSave, float yield) {
        ItemStack fuelStack = items.m_8020_(4);
        if (fuel <= 0 && fuelStack.m_150930_(Items.f_42593_)) {
            fuel = 20;
            fuelStack.m_41774_(1);
        }

        boolean can = canBrew();
        ItemStack ing = items.m_8020_(3);
        if (brewTime > 0) {
            brewTime = Math.max(0, brewTime - step);
            // Output is written back only when the countdown ends and the recipe still holds. The
            // remainder is read before the shrink, and it goes into slot 3 only once the
            // ingredient runs out.
            if (brewTime == 0 && can) {
                NonNullList<ItemStack> l = list();
                BrewingRecipeRegistry.brewPotions(l, ing, BOTTLES);
                for (int i = 0; i < 3; i++) items.m_6836_(i, l.get(i));

                Item item = ing.m_41720_();
                ItemStack rem = item.m_41470_() ? new ItemStack(item.m_41469_()) : ItemStack.f_41583_;
                if (ThreadLocalRandom.current().nextFloat() >= yield) ing.m_41774_(1);
                if (ing.m_41619_() && !rem.m_41619_()) items.m_6836_(3, rem);
                items.m_6596_();
            } else if (!can || !ing.m_150930_(lastIngredient)) {
                brewTime = 0;
            }
        } else if (can && fuel > 0) {
            if (ThreadLocalRandom.current().nextFloat() >= fuelSave) fuel--;
            brewTime = 400;
            lastIngredient = ing.m_41720_();
        }
    }

    public CompoundTag save() {
        CompoundTag t = new CompoundTag();
        t.m_128405_("BrewTime", brewTime);
        t.m_128405_("Fuel", fuel);
        t.m_128359_("Ing", BuiltInRegistries.f_257033_.m_7981_(lastIngredient).toString());
        t.m_128365_("Items", ModuleFurnace.saveSlots(items));
        return t;
    }

    public void load(CompoundTag t) {
        brewTime = t.m_128451_("BrewTime");
        fuel = t.m_128451_("Fuel");
        lastIngredient = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(t.m_128461_("Ing").isEmpty() ? "minecraft:air" : t.m_128461_("Ing")));
        ModuleFurnace.loadSlots(items, t.m_128437_("Items", Tag.f_178203_));
    }
}
