package com.dravetra.module;

import com.dravetra.Config;
import com.dravetra.DraveTraMod;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * All Modular Inventory state for one player: the socket modules, the stored
 * inventory that was displaced by pages / module slots, the two per-player
 * machine simulations, and the "original inventory stashed" flag.
 *
 * Paging is done by physically moving the real inventory contents into
 * {@link #store} (slot index == absolute storage index).
 */
public class ModularData {

    /** Forge capability holding the per-player data. */
    public static final Capability<ModularData> CAP = CapabilityManager.get(new CapabilityToken<>() {});

    /** Number of module sockets. */
    public static final int MODULE_SLOTS = 14;

    /** One vanilla-sized page (3×9). */
    public static final int PAGE = 27;

    /** Socketed modules, index == socket slot. */
    public final NonNullList<ItemStack> modules = NonNullList.m_122780_(MODULE_SLOTS, ItemStack.f_41583_);

    /** Displaced real inventory, absolute storage index -> stack. */
    public final List<ItemStack> store = new ArrayList<>();

    /** Current page shown in the player inventory's main slots 9..35. */
    public int page;

    /**
     * Saved and loaded with the rest of this data; nothing else in this class reads it.
     */
    public boolean stashed;

    public final ModuleFurnace furnace = new ModuleFurnace();
    public final ModuleBrewing brewing = new ModuleBrewing();

    /**
     * Set when modules or the page change; nothing in this class clears it.
     */
    public boolean dirty;

    /**
     * Entries are never removed here, so repeated lookups for one UUID return the same object and
     * its state survives between calls.
     */
    private static final Map<UUID, ModularData> FALLBACK = new ConcurrentHashMap<>();
    private static boolean warned;

    /** Live instance, falling back to a stable per-UUID object if the capability never attached. */
    public static ModularData get(Player p) {
        return p.getCapability(CAP).resolve().orElseGet(() -> {
            // Static flag: only the first fallback in the whole process is logged, not one per
            // player.
            if (!warned) {
                warned = true;
                DraveTraMod.LOGGER.warn("Modular Inventory capability was unavailable for {}; using fallback data",
                        p.m_7755_().getString());
            }
            return FALLBACK.computeIfAbsent(p.m_20148_(), u -> new ModularData());
        });
    }

    public boolean has(ModuleType t) {
        for (ItemStack s : modules) if (s.m_41720_() instanceof ModuleItem m && m.type == t) return true;
        return false;
    }

    public int count(ModuleType t) {
        int n = 0;
        for (ItemStack s : modules) if (s.m_41720_() instanceof ModuleItem m && m.type == t) n++;
        return n;
    }

    /**
     * First match in socket order; further sockets of the same type are not looked at.
     */
    public ItemStack stackOf(ModuleType t) {
        for (ItemStack s : modules) if (s.m_41720_() instanceof ModuleItem m && m.type == t) return s;
        return ItemStack.f_41583_;
    }

    /**
     * Insert one module into the first free socket. Returns null on success or a
     * failure message component. The socketed stack is a single-count copy and
     * the source stack is shrunk by one. When player uses are on, the copy gets
     * one use added.
     */
    public Component equip(ItemStack stack) {
        // A non-module stack returns null, the same value as success, and nothing changes.
        if (!(stack.m_41720_() instanceof ModuleItem mi)) return null;
        boolean spend = Config.playerUses();
        if (spend && ModuleItem.exhausted(stack))
            return Component.m_237115_("message.dravetra.exhausted");
        // Counts modules already socketed, so the cap applies per type across all sockets.
        if (count(mi.type) >= mi.type.maxCount)
            return Component.m_237115_("message.dravetra.duplicate");
        int free = -1;
        for (int i = 0; i < MODULE_SLOTS; i++) if (modules.get(i).m_41619_()) { free = i; break; }
        if (free < 0) return Component.m_237115_("message.dravetra.full");

        // Copy before shrinking so the socketed stack keeps the source's data; the copy is then
        // cut to one item.
        ItemStack c = stack.m_41777_();
        c.m_41764_(1);
        if (spend) ModuleItem.addUse(c);
        modules.set(free, c);
        stack.m_41774_(1);
        dirty = true;
        return null;
    }

    // --- capacity / paging --------------------------------------------------

    /** Socket indices of modules that provide a tab. */
    public List<Integer> tabIndices() {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < MODULE_SLOTS; i++)
            if (modules.get(i).m_41720_() instanceof ModuleItem m && m.type.tab != null) out.add(i);
        return out;
    }

    /** Theme id of the socketed Chromatic Theme module, 0 by default. */
    public int theme() {
        ItemStack s = stackOf(ModuleType.CHROMATIC_THEME);
        return !s.m_41619_() && s.m_41782_() ? s.m_41783_().m_128451_("Theme") : 0;
    }

    /**
     * Sum over all sockets, independent of socket order.
     */
    public int capacity() {
        int c = 0;
        for (ItemStack s : modules) if (s.m_41720_() instanceof ModuleItem m) c += m.type.slots;
        return c;
    }

    /**
     * Ceiling division, never below one page: capacity 0 or 27 gives 1, 28 gives 2, 55 gives 3.
     */
    public int pageCount() { return Math.max(1, (capacity() + PAGE - 1) / PAGE); }

    /** Slots active on the current page (0..27). */
    public int slotsOnPage() { return Math.max(0, Math.min(PAGE, capacity() - page * PAGE)); }

    /** Owner module for a storage index, or null if no storage module covers it. */
    public ModuleType owner(int abs) {
        // Storage indices are handed out in contiguous runs in socket order. With a 9-slot module
        // in socket 0 and an 18-slot one in socket 3, indices 0..8 belong to the first and 9..26
        // to the second. Moving a module to another socket shifts these runs.
        int c = 0;
        for (ItemStack s : modules)
            if (s.m_41720_() instanceof ModuleItem m && m.type.slots > 0) {
                c += m.type.slots;
                if (abs < c) return m.type;
            }
        return null;
    }

    /** Whether stack {@code s} may live at storage index {@code abs}. */
    public boolean accepts(int abs, ItemStack s) {
        if (abs < 0 || abs >= capacity()) return false;
        ModuleType o = owner(abs);
        return o == null || o.accepts(s);
    }

    // --- absolute (cross-page) access --------------------------------------

    public ItemStack get(Player p, int abs) {
        // The current page lives in the real inventory: on page 1, abs 30 reads main slot 9 + 30 %
        // 27 = 12. Other pages read the store, where indices past its end count as empty.
        if (abs < 0 || abs >= capacity()) return ItemStack.f_41583_;
        // Returns the live stack, not a copy, so callers such as insert change the slot by
        // mutating it.
        if (abs / PAGE == page) return p.m_150109_().f_35974_.get(9 + abs % PAGE);
        return abs < store.size() ? store.get(abs) : ItemStack.f_41583_;
    }

    public void set(Player p, int abs, ItemStack s) {
        // No capacity bound here, unlike get; writes off the current page grow the store with
        // empties up to abs.
        if (abs < 0) return;
        if (abs / PAGE == page) { p.m_150109_().f_35974_.set(9 + abs % PAGE, s); return; }
        while (store.size() <= abs) store.add(ItemStack.f_41583_);
        store.set(abs, s);
    }

    // --- page switching -----------------------------------------------------

    /** Move main inventory slots 9..35 of the current page out into the store. */
    public void stashPage(Player p) {
        Inventory inv = p.m_150109_();
        for (int i = 0; i < PAGE; i++) {
            int idx = page * PAGE + i;
            while (store.size() <= idx) store.add(ItemStack.f_41583_);
            // Each stack ends up in one place only: copied into the store, then its inventory slot
            // emptied.
            store.set(idx, inv.f_35974_.get(9 + i));
            inv.f_35974_.set(9 + i, ItemStack.f_41583_);
        }
    }

    public void restorePage(Player p) {
        Inventory inv = p.m_150109_();
        for (int i = 0; i < PAGE; i++) {
            int idx = page * PAGE + i;
            inv.f_35974_.set(9 + i, idx < store.size() ? store.get(idx) : ItemStack.f_41583_);
            // Clear the store entry so the same stack is not held both there and in the inventory.
            if (idx < store.size()) store.set(idx, ItemStack.f_41583_);
        }
    }

    /** Page switch. Returns true when the page actually changed. */
    public boolean changePage(Player p, int newPage) {
        // Out-of-range requests are clamped, so any value lands on a valid page.
        newPage = Mth.m_14045_(newPage, 0, pageCount() - 1);
        if (newPage == page) return false;
        // Order matters: stash must see the old page and restore the new one. Going from page 0 to
        // 1 moves slots 9..35 to store 0..26, then store 27..53 into slots 9..35.
        stashPage(p);
        page = newPage;
        restorePage(p);
        dirty = true;
        return true;
    }

    // --- module clicks -----------------------------------------------------

    public void clickModule(ServerPlayer sp, int idx) {
        if (idx < 0 || idx >= MODULE_SLOTS) return;
        AbstractContainerMenu menu = sp.f_36096_;
        ItemStack carried = menu.m_142621_();
        ItemStack inSlot = modules.get(idx);
        boolean strict = Config.playerUses();

        // Empty hand: the socket content moves to the cursor and the socket is cleared.
        if (carried.m_41619_()) {
            if (inSlot.m_41619_()) return;
            // Strict mode: exhausted modules cannot be taken out.
            if (strict && ModuleItem.exhausted(inSlot)) return;
            menu.m_142503_(inSlot);
            modules.set(idx, ItemStack.f_41583_);
        } else {
            if (!(carried.m_41720_() instanceof ModuleItem mi)) return;
            if (strict && (ModuleItem.exhausted(carried) || ModuleItem.exhausted(inSlot))) return;
            // Counts other sockets only, so swapping a module for one of the same type is allowed
            // even at the cap.
            int same = 0;
            for (int j = 0; j < MODULE_SLOTS; j++)
                if (j != idx && modules.get(j).m_41720_() instanceof ModuleItem o && o.type == mi.type) same++;
            if (same >= mi.type.maxCount) return;
            // The rest of a carried stack stays on the cursor, so a full socket only swaps with a
            // single module.
            if (carried.m_41613_() > 1 && !inSlot.m_41619_()) return;
            // Only one item is socketed; with player uses on, it gets one use added.
            ItemStack placed = carried.m_41777_();
            placed.m_41764_(1);
            if (strict) ModuleItem.addUse(placed);
            modules.set(idx, placed);
            carried.m_41774_(1);
            menu.m_142503_(carried.m_41619_() ? inSlot : carried);
        }
        dirty = true;
        menu.m_38946_();
    }

    // --- item routing into the dynamic storage ------------------------------

    private static void merge(ItemStack target, ItemStack src) {
        // Moves only between two non-empty matching stacks, and no more than the target's room.
        // With a target of 60 of 64 and a source of 10, 4 move and 6 are left. Both stacks change
        // in place.
        if (target.m_41619_() || src.m_41619_() || !ItemStack.m_150942_(target, src)) return;
        int mv = Math.min(target.m_41741_() - target.m_41613_(), src.m_41613_());
        if (mv > 0) { target.m_41769_(mv); src.m_41774_(mv); }
    }

    /**
     * Insert as much of {@code in} as fits (merge then fill empties) into the
     * hotbar and the stored set. Returns the leftover (empty when fully consumed).
     */
    public ItemStack insert(Player p, ItemStack in) {
        if (in.m_41619_()) return ItemStack.f_41583_;
        // Works on a copy, so the caller's stack is never changed; the result is the leftover.
        ItemStack stack = in.m_41777_();
        Inventory inv = p.m_150109_();
        int cap = capacity();

        // Fill order: merge into the hotbar, merge into storage, then empty storage slots, then
        // empty hotbar slots.
        for (int i = 0; i < 9 && !stack.m_41619_(); i++) merge(inv.f_35974_.get(i), stack);
        for (int a = 0; a < cap && !stack.m_41619_(); a++) merge(get(p, a), stack);

        // Two passes: slots of filtered modules are filled first, then the
        // unfiltered ones.
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int a = 0; a < cap && !stack.m_41619_(); a++) {
                ModuleType o = owner(a);
                boolean specific = o != null && o.filter != null;
                // Pass 0 takes only slots of modules with a filter, pass 1 only the rest.
                if (specific != (pass == 0)) continue;
                // Each empty slot gets at most one max-size stack, so an oversized input spreads
                // over several slots.
                if (get(p, a).m_41619_() && accepts(a, stack))
                    set(p, a, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
            }
        }
        for (int i = 0; i < 9 && !stack.m_41619_(); i++)
            if (inv.f_35974_.get(i).m_41619_())
                inv.f_35974_.set(i, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));

        return stack;
    }

    /** Return a leftover stack to the player, dropping it if nothing fits. */
    public void giveBack(Player p, ItemStack s) {
        ItemStack rest = insert(p, s);
        if (!rest.m_41619_()) p.m_36176_(rest, false);
    }

    /** Hand back everything lying beyond the current capacity. */
    public void enforce(Player p) {
        // Step back to the last valid page first, so the slots checked below belong to a page that
        // still exists.
        if (page >= pageCount()) changePage(p, pageCount() - 1);

        int cap = capacity();
        List<ItemStack> out = new ArrayList<>();
        Inventory inv = p.m_150109_();
        for (int i = 0; i < PAGE; i++) {
            // Only current-page slots at or past capacity are cleared; lower ones stay.
            if (page * PAGE + i >= cap) {
                ItemStack s = inv.f_35974_.get(9 + i);
                if (!s.m_41619_()) { out.add(s); inv.f_35974_.set(9 + i, ItemStack.f_41583_); }
            }
        }
        // Trim the store from its end down to capacity.
        while (store.size() > cap) {
            ItemStack s = store.remove(store.size() - 1);
            if (!s.m_41619_()) out.add(s);
        }
        // Given back only after collecting. Insert fills indices below capacity only, so nothing
        // returns to the cleared range.
        for (ItemStack s : out) giveBack(p, s);
    }

    // --- sort ----------------------------------------------------------------

    public void sort(Player p) {
        int cap = capacity();
        List<ItemStack> merged = new ArrayList<>();
        for (int a = 0; a < cap; a++) {
            // A copy, because the slot is cleared next; each stack then merges into any earlier
            // matching stacks.
            ItemStack s = get(p, a).m_41777_();
            if (s.m_41619_()) continue;
            set(p, a, ItemStack.f_41583_);
            for (ItemStack m : merged) if (!s.m_41619_()) merge(m, s);
            if (!s.m_41619_()) merged.add(s);
        }
        // Sort by registry name, then larger counts first. A null key sorts as the text "null".
        merged.sort(Comparator.<ItemStack, String>comparing(s -> String.valueOf(ForgeRegistries.ITEMS.getKey(s.m_41720_())))
                .thenComparing((ItemStack s) -> -s.m_41613_()));

        int a = 0;
        List<ItemStack> leftovers = new ArrayList<>();
        for (ItemStack s : merged) {
            while (a < cap && !accepts(a, s)) a++;
            if (a < cap) set(p, a++, s);
            else leftovers.add(s);
        }
        // Stacks that found no slot go back through insert, which may use the skipped slots, or
        // are dropped.
        for (ItemStack s : leftovers) giveBack(p, s);
    }

    // --- machine simulation --------------------------------------------------

    /** Fractional experience: whole points are always given, the remainder is a chance. */
    public static void giveXp(ServerPlayer p, float xp) {
        int whole = Mth.m_14143_(xp);
        // Example: 2.3 gives 2 points, plus a third with chance 0.3.
        if (p.m_217043_().m_188501_() < Mth.m_14187_(xp)) whole++;
        if (whole > 0) p.m_6756_(whole);
    }

    /** One tick of both machines. No sounds or particles. */
    public void tick(ServerPlayer p) {
        // Each machine has its own try, so one failing does not stop the other; both run again
        // next tick.
        try {
            // A yield chance of 0 never doubles furnace output, and a fuel multiplier of 1 leaves
            // burn times unscaled.
            if (has(ModuleType.FURNACE))
                furnace.tick(p.m_9236_(), 1, 1.0F, 0.0F, xp -> giveXp(p, xp));
        } catch (Exception e) { DraveTraMod.LOGGER.error("Furnace module failed", e); }
        try {
            // A fuel save and yield of 0 mean every brew uses fuel and the ingredient, since the
            // random float is never below 0.
            if (has(ModuleType.BREWING)) brewing.tick(1, 0.0F, 0.0F);
        } catch (Exception e) { DraveTraMod.LOGGER.error("Brewing module failed", e); }
    }

    // --- persistence ---------------------------------------------------------

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        ListTag mods = new ListTag();
        for (int i = 0; i < MODULE_SLOTS; i++)
            if (!modules.get(i).m_41619_()) {
                CompoundTag t = modules.get(i).m_41739_(new CompoundTag());
                // A byte is enough for the 14 sockets; store slots below use an int since their
                // indices go past that.
                t.m_128344_("Slot", (byte) i);
                mods.add(t);
            }
        tag.m_128365_("Modules", mods);

        ListTag st = new ListTag();
        // Only non-empty entries are written; load refills the gaps with empties.
        for (int i = 0; i < store.size(); i++)
            if (!store.get(i).m_41619_()) {
                CompoundTag t = store.get(i).m_41739_(new CompoundTag());
                t.m_128405_("Slot", i);
                st.add(t);
            }
        tag.m_128365_("Store", st);
        tag.m_128405_("Page", page);
        tag.m_128379_("Stashed", stashed);
        tag.m_128365_("Furnace", furnace.save());
        tag.m_128365_("Brewing", brewing.save());
        return tag;
    }

    public void load(CompoundTag tag) {
        // Clear first so state from before the load cannot mix in.
        for (int i = 0; i < MODULE_SLOTS; i++) modules.set(i, ItemStack.f_41583_);
        store.clear();
        // Only compound entries are read; other entries are skipped.
        for (Tag t : tag.m_128437_("Modules", Tag.f_178203_)) {
            CompoundTag c = (CompoundTag) t;
            int s = c.m_128445_("Slot");
            // Socket indices outside 0..13 are dropped.
            if (s >= 0 && s < MODULE_SLOTS) modules.set(s, ItemStack.m_41712_(c));
        }
        for (Tag t : tag.m_128437_("Store", Tag.f_178203_)) {
            CompoundTag c = (CompoundTag) t;
            int s = c.m_128451_("Slot");
            while (store.size() <= s) store.add(ItemStack.f_41583_);
            store.set(s, ItemStack.m_41712_(c));
        }
        // Only the lower bound is enforced here; enforce brings the page back under pageCount.
        page = Math.max(0, tag.m_128451_("Page"));
        stashed = tag.m_128471_("Stashed");
        furnace.load(tag.m_128469_("Furnace"));
        brewing.load(tag.m_128469_("Brewing"));
    }
}
