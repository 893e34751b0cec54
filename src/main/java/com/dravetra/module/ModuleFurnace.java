/*
 * Runs one smelting machine over a three-slot container: input, fuel and result. tick lights new
 * fuel only when the looked-up recipe's result fits the output, and it advances cook progress by
 * step while lit. On completion it moves the result out, takes one input and reports the recipe's
 * experience through the callback. The burn and cook counters are shared with the data view and
 * with save/load.
 */
package com.dravetra.module;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.util.Mth;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

/**
 * One standalone smelting machine with the furnace state machine: burn time
 * per fuel, cook progress up to the recipe time, fuel remainder (bucket) kept.
 */
public class ModuleFurnace {

    /** Slot 0 input, 1 fuel, 2 result. */
    public final SimpleContainer items = new SimpleContainer(3);

    private final RecipeType<? extends AbstractCookingRecipe> type;
    private int lit;
    private int litDuration;
    private int cook;
    private int cookTotal = 200;

    /** Lit time, lit duration, cook progress and cook total for menu syncing. */
    public final ContainerData data = new ContainerData() {
        // Indices 0 to 2 map to lit, lit duration and cook, and any other index maps to cook
        // total.
        public int m_6413_(int i) { return switch (i) { case 0 -> lit; case 1 -> litDuration; case 2 -> cook; default -> cookTotal; }; }
        public void m_8050_(int i, int v) { switch (i) { case 0 -> lit = v; case 1 -> litDuration = v; case 2 -> cook = v; default -> cookTotal = v; } }
        public int m_6499_() { return 4; }
    };

    public ModuleFurnace() { this(RecipeType.f_44108_); }
    public ModuleFurnace(RecipeType<? extends AbstractCookingRecipe> type) { this.type = type; }

    public RecipeType<? extends AbstractCookingRecipe> recipeType() { return type; }

    private AbstractCookingRecipe find(Level level) {
        return level.m_7465_().m_44015_(type, items, level).orElse(null);
    }

    /**
     * True only when the input and the recipe exist, the result is non-empty, and the output is
     * either empty or the same item with room for the full result. For example, an output of 60
     * with a max of 64 takes a result of 4 but not 5.
     */
    private boolean canBurn(AbstractCookingRecipe r, Level level) {
        if (r == null || items.m_8020_(0).m_41619_()) return false;
        ItemStack res = r.m_5874_(items, level.m_9598_());
        if (res.m_41619_()) return false;
        ItemStack out = items.m_8020_(2);
        if (out.m_41619_()) return true;
        if (!out.m_150930_(res.m_41720_())) return false;
        return out.m_41613_() + res.m_41613_() <= out.m_41741_();
    }

    /** One tick. Returns whether the furnace is lit. fuelMul scales burn time; yieldChance is the chance to double the output. */
    public boolean tick(Level level, int step, float fuelMul, float yieldChance, Consumer<Float> xp) {
        // Burn time drops by one per call whatever step is, while cook progress grows by step.
        if (lit > 0) lit--;

        ItemStack in = items.m_8020_(0), fuel = items.m_8020_(1);
        // When unlit with no fuel or no input, progress decays by 2 per call, clamped to [0,
        // cookTotal], so 5 goes to 3, then 1, then 0.
        if (lit <= 0 && (fuel.m_41619_() || in.m_41619_())) {
            if (cook > 0) cook = Mth.m_14045_(cook - 2, 0, cookTotal);
            return false;
        }

        AbstractCookingRecipe r = in.m_41619_() ? null : find(level);
        // New fuel is lit only when something can cook. Burn time is scaled by fuelMul and
        // truncated, so 1600 at 0.5 gives 800. The remainder is read before the shrink and
        // replaces the fuel only once the stack is empty.
        if (lit <= 0 && canBurn(r, level)) {
            lit = (int) (ForgeHooks.getBurnTime(fuel, type) * fuelMul);
            litDuration = lit;
            if (lit > 0) {
                ItemStack rem = fuel.getCraftingRemainingItem();
                fuel.m_41774_(1);
                if (fuel.m_41619_()) items.m_6836_(1, rem);
            }
        }

        if (lit > 0 && canBurn(r, level)) {
            cook += step;
            cookTotal = r.m_43753_();
            // cookTotal follows the current recipe on each tick. Doubling adds the result's own
            // count, so 1 becomes 2. The output grows by at most its free space, so 63 of 64 plus
            // 2 ends at 64.
            if (cook >= cookTotal) {
                cook = 0;
                ItemStack res = r.m_5874_(items, level.m_9598_());
                if (level.f_46441_.m_188501_() < yieldChance) res.m_41769_(res.m_41613_()); // doubled output
                ItemStack out = items.m_8020_(2);
                if (out.m_41619_()) items.m_6836_(2, res.m_41777_());
                else out.m_41769_(Math.min(res.m_41613_(), out.m_41741_() - out.m_41613_()));
                in.m_41774_(1);
                xp.accept(r.m_43750_());
                items.m_6596_();
            }
        } else {
            // Lit without a cookable input resets progress to 0 at once, unlike the gradual unlit
            // decay above.
            cook = 0;
        }
        return lit > 0;
    }

    public CompoundTag save() {
        CompoundTag t = new CompoundTag();
        t.m_128405_("Lit", lit);
        t.m_128405_("LitDur", litDuration);
        t.m_128405_("Cook", cook);
        t.m_128405_("CookTotal", cookTotal);
        t.m_128365_("Items", saveSlots(items));
        return t;
    }

    /** Each stack with its slot number, so empty slots keep their place through save and load. */
    static ListTag saveSlots(SimpleContainer c) {
        ListTag l = new ListTag();
        for (int i = 0; i < c.m_6643_(); i++)
            if (!c.m_8020_(i).m_41619_()) {
                CompoundTag t = c.m_8020_(i).m_41739_(new CompoundTag());
                t.m_128344_("Slot", (byte) i);
                l.add(t);
            }
        return l;
    }

    /** Entries saved without a slot number (older saves) fill the slots in list order. */
    static void loadSlots(SimpleContainer c, ListTag l) {
        // Clears the container first, so any slot without an entry ends up empty.
        c.m_6211_();
        for (int i = 0; i < l.size(); i++) {
            CompoundTag t = (CompoundTag) l.get(i);
            c.m_6836_(t.m_128441_("Slot") ? t.m_128445_("Slot") : i, ItemStack.m_41712_(t));
        }
    }

    public void load(CompoundTag t) {
        lit = t.m_128451_("Lit");
        litDuration = t.m_128451_("LitDur");
        cook = t.m_128451_("Cook");
        // A missing CookTotal falls back to the field's default of 200 rather than the 0 that a
        // missing int reads as.
        cookTotal = t.m_128441_("CookTotal") ? t.m_128451_("CookTotal") : 200;
        loadSlots(items, t.m_128437_("Items", Tag.f_178203_));
    }
}
