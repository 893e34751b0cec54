/*
 * Builds the container menu for the modular inventory: one slot list mixing the player's vanilla
 * armor, offhand, main rows and hotbar with a private 2x2 crafting grid, the module slots and a
 * one-stack trash. The per-player ModularData is the shared state behind it: it decides which
 * storage slots are locked or accept an item, holds the equipped modules, and takes trash contents
 * back. The server recomputes the crafting result whenever the grid changes and pushes it to the
 * client. Shift-clicks are routed between regions in m_7648_, and button ids trigger sorting,
 * theme cycling and the trash actions.
 */
package com.dravetra.menu;

import com.dravetra.Config;
import com.dravetra.ModMenus;
import com.dravetra.module.ModularData;
import com.dravetra.module.ModuleItem;
import com.dravetra.module.ModuleType;
import com.mojang.datafixers.util.Pair;

import java.util.Optional;

import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**
 * Container menu for the modular inventory.
 *
 * Layout (slots 0..60):
 *   0     craft result          1-4  craft grid (2x2)
 *   5-8   vanilla armor         9    offhand
 *   10-36 storage page (3x9)    37-45 hotbar
 *   46-59 module slots (2 rows x 7)
 *   60    trash
 */
public class ModularMenu extends RecipeBookMenu<CraftingContainer> {

    /**
     * Horizontal offset added to every slot's x. The JEI plugin's exclusion areas use the same
     * offset, so the two must change together.
     */
    public static final int PX = 28;
    public static final int PAGE = ModularData.PAGE;

    /**
     * Each range runs from its constant up to the next one, and END is one past the trash. The
     * constructor must add slots in exactly this order, because quick-move and JEI address slots
     * only by these numbers.
     */
    public static final int RESULT = 0, CRAFT = 1, ARMOR = 5, OFFHAND = 9;
    public static final int STORAGE = 10, HOTBAR = 37, MODULES = 46, TRASH = 60, END = 61;

    /**
     * These ids arrive in m_6366_. An id not listed there returns false.
     */
    public static final int BTN_SORT = 2, BTN_THEME = 3, BTN_DELETE = 4, BTN_KEEP = 5;

    /**
     * This array is index-aligned with ARMOR_SLOTS (head, chest, legs, feet), so entry k supplies
     * the empty-slot icon for equipment slot k.
     */
    private static final ResourceLocation[] ARMOR_ICONS = {
            InventoryMenu.f_39693_, InventoryMenu.f_39694_, InventoryMenu.f_39695_, InventoryMenu.f_39696_
    };
    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    public final Player player;
    public final ModularData data;
    /**
     * The trash holds a single stack. It is emptied by BTN_DELETE, and the stack goes back to the
     * player through data.giveBack on BTN_KEEP or when the menu closes.
     */
    public final SimpleContainer trash = new SimpleContainer(1);

    /**
     * The grid is created with this menu as owner, so any change to it calls m_6199_, which
     * recomputes the result.
     */
    private final CraftingContainer craft = new TransientCraftingContainer(this, 2, 2);
    private final ResultContainer result = new ResultContainer();
    /**
     * Module slots read and write data.modules directly through this adapter, so nothing has to be
     * copied back on close.
     */
    private final ModuleContainer bar;

    public ModularMenu(int id, Inventory inv) {
        super(ModMenus.MODULAR.get(), id);
        this.player = inv.f_35978_;
        this.data = ModularData.get(player);
        this.bar = new ModuleContainer(data);

        m_38897_(new ResultSlot(player, craft, result, 0, PX + 154, 28));
        for (int i = 0; i < 2; i++)
            for (int j = 0; j < 2; j++)
                m_38897_(new Slot(craft, j + i * 2, PX + 98 + j * 18, 18 + i * 18));

        for (int k = 0; k < 4; k++) {
            final EquipmentSlot es = ARMOR_SLOTS[k];
            final ResourceLocation icon = ARMOR_ICONS[k];
            // Inventory index 39 - k maps head to 39 and feet to 36. Each slot holds one item and
            // only accepts items that can be equipped there. Taking an item out follows the same
            // enchantment and creative-mode check as the vanilla armor slots.
            m_38897_(new Slot(inv, 39 - k, PX + 8, 8 + k * 18) {
                @Override public int m_6641_() { return 1; }
                @Override public boolean m_5857_(ItemStack s) { return s.canEquip(es, player); }
                @Override public boolean m_8010_(Player p) {
                    ItemStack s = m_7993_();
                    return (s.m_41619_() || p.m_7500_() || !EnchantmentHelper.m_44920_(s)) && super.m_8010_(p);
                }
                @Override public Pair<ResourceLocation, ResourceLocation> m_7543_() {
                    return Pair.of(InventoryMenu.f_39692_, icon);
                }
            });
        }
        // Inventory index 40 is the offhand.
        m_38897_(new Slot(inv, 40, PX + 77, 62) {
            @Override public Pair<ResourceLocation, ResourceLocation> m_7543_() {
                return Pair.of(InventoryMenu.f_39692_, InventoryMenu.f_39697_);
            }
        });

        // The backing index 9 + c + r*9 always points at vanilla main inventory slots 9-35, while
        // c + r*9 is the position within a page. For example, r=1, c=2 gives backing slot 20 and
        // position 11, and on page p that slot counts as absolute index p*PAGE + 11.
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 9; c++)
                m_38897_(new StorageSlot(inv, 9 + c + r * 9, PX + 8 + c * 18, 56 + 28 + r * 18,
                        data, c + r * 9));
        // Hotbar slots map to inventory indices 0-8.
        for (int c = 0; c < 9; c++) m_38897_(new Slot(inv, c, PX + 8 + c * 18, 142));

        // The slots are laid out seven per row: i=9 lands in column 2 (i%7) of row 1 (i/7).
        for (int i = 0; i < ModularData.MODULE_SLOTS; i++)
            m_38897_(new ModuleSlot(bar, i, PX + 26 + (i % 7) * 18, 171 + (i / 7) * 18, player, data));

        m_38897_(new TrashSlot(trash, 0, PX + 181, 147, data));
    }

    /**
     * Returns true for every recognised button even when it does nothing, for example sort without
     * the AUTO_SORT module or theme without a chip.
     */
    @Override
    public boolean m_6366_(Player p, int id) {
        switch (id) {
            case BTN_SORT -> { if (data.has(ModuleType.AUTO_SORT)) data.sort(p); }
            case BTN_THEME -> {
                ItemStack chip = data.stackOf(ModuleType.CHROMATIC_THEME);
                if (!chip.m_41619_())
                    chip.m_41784_().m_128405_("Theme", (data.theme() + 1) % 10);
            }
            case BTN_DELETE -> trash.m_6836_(0, ItemStack.f_41583_);
            // The stack is removed from the trash before it is handed to giveBack, so the trash is
            // left empty.
            case BTN_KEEP -> data.giveBack(p, trash.m_8016_(0));
            default -> { return false; }
        }
        return true;
    }

    @Override
    public void m_6199_(Container c) {
        // Only changes to the crafting grid matter here, and only on the server, where recipes are
        // looked up.
        if (c != craft || !(player instanceof ServerPlayer sp)) return;
        ItemStack out = ItemStack.f_41583_;
        Optional<CraftingRecipe> opt = sp.f_8924_.m_129894_()
                .m_44015_(RecipeType.f_44107_, craft, sp.m_9236_());
        if (opt.isPresent()) {
            CraftingRecipe r = opt.get();
            // If the recipe lookup or the result container's recipe check fails, out stays empty,
            // which clears any stale result.
            if (result.m_40135_(sp.m_9236_(), sp, r))
                out = r.m_5874_(craft, sp.m_9236_().m_9598_());
        }
        result.m_6836_(0, out);
        // Recording the value as the remote copy and sending the slot packet at once shows the new
        // result on the client without waiting for the next full sync.
        m_150404_(RESULT, out);
        sp.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(f_38840_, m_182425_(), RESULT, out));
    }

    @Override public void m_6877_(Player p) {
        super.m_6877_(p);
        result.m_6211_();
        // Grid contents and the trash stack are handed back only on the server. Doing it on the
        // client as well would create phantom copies, so the trash does not persist once the menu
        // closes.
        if (!p.m_9236_().f_46443_) {
            m_150411_(p, craft);
            data.giveBack(p, trash.m_8016_(0));
        }
    }

    /**
     * This menu is not tied to a block, so there is no distance or block check.
     */
    @Override public boolean m_6875_(Player p) { return true; }

    @Override public boolean m_5882_(ItemStack s, Slot slot) {
        // Double-click gathering never pulls from the result slot, which would otherwise craft
        // items.
        return slot.f_40218_ != result && super.m_5882_(s, slot);
    }

    /**
     * Routing depends on the source slot. The result and slots 1-9 (grid, armor, offhand) go to
     * storage and hotbar (10-45), and so do module and trash slots. Storage and hotbar items try
     * the module slots first, then the matching armor slot, then the other of storage or hotbar.
     */
    @Override
    public ItemStack m_7648_(Player p, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_(), copy = stack.m_41777_();

        if (index == RESULT) {
            // The last argument fills 10-45 from the end, so crafted items land in the hotbar
            // before the storage page.
            if (!m_38903_(stack, STORAGE, MODULES, true)) return ItemStack.f_41583_;
            // Passing the pre-move copy lets the result slot count how many items were crafted.
            slot.m_40234_(stack, copy);
        } else if (index < STORAGE) {
            if (!m_38903_(stack, STORAGE, MODULES, false)) return ItemStack.f_41583_;
        } else if (index < MODULES) {
            boolean moved = false;
            if (stack.m_41720_() instanceof ModuleItem)
                moved = m_38903_(stack, MODULES, TRASH, false);
            if (!moved) {
                EquipmentSlot es = Mob.m_147233_(stack);
                // Armor indices run feet 0 to head 3, so FEET maps to slot 8 and HEAD to slot 5.
                // The index is only used when the item is armor and that slot is empty.
                int a = 8 - es.m_20749_();
                if (es.m_20743_() == EquipmentSlot.Type.ARMOR && !f_38839_.get(a).m_6657_())
                    moved = m_38903_(stack, a, a + 1, false);
            }
            if (!moved)
                moved = index < HOTBAR
                        ? m_38903_(stack, HOTBAR, MODULES, false)
                        : m_38903_(stack, STORAGE, HOTBAR, false);
            if (!moved) return ItemStack.f_41583_;
        } else if (!m_38903_(stack, STORAGE, MODULES, false)) {
            return ItemStack.f_41583_;
        }

        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        // An unchanged count means nothing moved. Returning empty then stops the caller from
        // repeating the quick-move.
        if (stack.m_41613_() == copy.m_41613_()) return ItemStack.f_41583_;
        slot.m_142406_(p, stack);
        // Whatever is left of a shift-crafted stack is dropped at the player.
        if (index == RESULT) p.m_36176_(stack, false);
        return copy;
    }

    @Override public void m_5816_(StackedContents c) { craft.m_5809_(c); }
    @Override public void m_6650_() { result.m_6211_(); craft.m_6211_(); }
    @Override public boolean m_6032_(Recipe<? super CraftingContainer> r) {
        return r.m_5818_(craft, player.m_9236_());
    }
    @Override public int m_6636_() { return 0; }
    @Override public int m_6635_() { return craft.m_39347_(); }
    @Override public int m_6656_() { return craft.m_39346_(); }
    /**
     * Five slots: the result plus four grid cells.
     */
    @Override public int m_6653_() { return 5; }
    @Override public RecipeBookType m_5867_() { return RecipeBookType.CRAFTING; }
    /**
     * Every slot except the result is cleared back to the inventory when the recipe book refills
     * the grid.
     */
    @Override public boolean m_142157_(int slot) { return slot != RESULT; }

    /** Adapter exposing ModularData.modules (always 14) as a Container. */
    public static class ModuleContainer implements Container {
        final ModularData data;
        ModuleContainer(ModularData d) { data = d; }
        @Override public int m_6643_() { return ModularData.MODULE_SLOTS; }
        /**
         * The container counts as empty only when every module entry is empty.
         */
        @Override public boolean m_7983_() { return data.modules.stream().allMatch(ItemStack::m_41619_); }
        @Override public ItemStack m_8020_(int i) { return data.modules.get(i); }
        /**
         * A request for zero or fewer items returns empty. Otherwise the split part is returned
         * and the list entry is replaced with empty.
         */
        @Override public ItemStack m_7407_(int i, int a) {
            ItemStack s = data.modules.get(i);
            if (s.m_41619_() || a <= 0) return ItemStack.f_41583_;
            ItemStack r = s.m_41620_(a);
            data.modules.set(i, ItemStack.f_41583_);
            m_6596_();
            return r;
        }
        /**
         * The entry is taken out without marking data dirty.
         */
        @Override public ItemStack m_8016_(int i) {
            ItemStack s = data.modules.get(i);
            data.modules.set(i, ItemStack.f_41583_);
            return s;
        }
        /**
         * The write goes straight into the list. Dirty marking happens only through m_6596_.
         */
        @Override public void m_6836_(int i, ItemStack s) { data.modules.set(i, s); }
        @Override public void m_6596_() { data.dirty = true; }
        @Override public boolean m_6542_(Player p) { return true; }
        @Override public void m_6211_() {}
    }

    public static class StorageSlot extends Slot {
        private final ModularData data;
        private final int idx;
        public StorageSlot(Container c, int i, int x, int y, ModularData d, int idx) {
            super(c, i, x, y);
            this.data = d; this.idx = idx;
        }
        /**
         * Page-relative positions become absolute, so locking and acceptance follow the page
         * currently shown in data.page.
         */
        public int absolute() { return data.page * PAGE + idx; }
        public boolean locked() { return absolute() >= data.capacity(); }
        /**
         * Slots at or past data.capacity() are inactive, so they cannot be clicked or shown as
         * usable.
         */
        @Override public boolean m_6659_() { return !locked(); }
        @Override public boolean m_5857_(ItemStack s) { return data.accepts(absolute(), s); }
    }

    public static class ModuleSlot extends Slot {
        private final Player player;
        private final ModularData data;
        private final int idx;
        public ModuleSlot(Container c, int i, int x, int y, Player p, ModularData d) {
            super(c, i, x, y);
            this.player = p; this.data = d; this.idx = i;
        }
        @Override public int m_6641_() { return 1; }
        /**
         * When player uses are enabled, an exhausted module cannot be taken out.
         */
        @Override public boolean m_8010_(Player p) { return !Config.playerUses() || !ModuleItem.exhausted(m_7993_()); }
        @Override
        public boolean m_5857_(ItemStack s) {
            if (!(s.m_41720_() instanceof ModuleItem mi)) return false;
            // Exhausted modules can't be inserted.
            if (Config.playerUses() && ModuleItem.exhausted(s)) return false;
            // Modules of the same type are counted in the other slots only, so placing into a slot
            // is checked as if it were empty. For example, with maxCount 2 and two matching
            // modules elsewhere, same is 2 and the insert is refused.
            int same = 0;
            for (int j = 0; j < ModularData.MODULE_SLOTS; j++)
                if (j != idx && data.modules.get(j).m_41720_() instanceof ModuleItem o && o.type == mi.type) same++;
            return same < mi.type.maxCount;
        }
        @Override
        public void m_5852_(ItemStack s) {
            // Equipping a module on the server counts one use.
            if (!player.m_9236_().f_46443_ && !s.m_41619_()
                    && s.m_41720_() instanceof ModuleItem && Config.playerUses())
                ModuleItem.addUse(s);
            super.m_5852_(s);
        }
    }

    public static class TrashSlot extends Slot {
        private final ModularData data;
        public TrashSlot(Container c, int i, int x, int y, ModularData d) {
            super(c, i, x, y);
            this.data = d;
        }
        /**
         * The trash only accepts an item while the DISPOSAL module is present and the slot is
         * empty, so it never holds more than one stack.
         */
        @Override public boolean m_5857_(ItemStack s) { return data.has(ModuleType.DISPOSAL) && !m_6657_(); }
    }
}
