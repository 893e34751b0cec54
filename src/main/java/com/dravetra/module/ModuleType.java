/*
 * Lists every module kind with its fixed settings: extra slots, an optional item filter, uses, how
 * many copies may be equipped, the station tab it opens and whether it can be crafted. Slot
 * filters are static predicates over the stack's item class or tags. accepts treats a missing
 * filter as accepting anything, and filterName supplies the matching label for the three filtered
 * types. Whether uses count is read from the global config, not set per type.
 */
package com.dravetra.module;

import com.dravetra.Config;

import java.util.function.Predicate;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.common.Tags;

/** Every kind of inventory module. */
public enum ModuleType {
    // id, extra slots, slot filter (null = anything), max uses, max count, tab, craftable
    STANDARD_STORAGE("standard_storage", 9, null, 8, 14, null, true),
    /**
     * Storage types add slots and allow up to 14 copies; a false last flag marks find-only types
     * such as ADVANCED_STORAGE.
     */
    EXPANDED("expanded", 18, null, 6, 14, null, true),
    ADVANCED_STORAGE("advanced_storage", 27, null, 4, 14, null, false),
    POCKET("pocket", 3, null, 12, 14, null, true),
    COMPACT("compact", 6, null, 8, 14, null, true),
    /**
     * TOOL_RACK, BUILDERS and HERBALIST are the only types with a filter, and accepts is where it
     * is applied.
     */
    TOOL_RACK("tool_rack", 9, ModuleType::isTool, 6, 14, null, true),
    BUILDERS("builders", 18, ModuleType::isBlock, 6, 14, null, true),
    HERBALIST("herbalist", 9, ModuleType::isPlant, 6, 14, null, true),
    /**
     * From here on, types add no slots, and all but HEALTH allow a single copy, which makes them
     * unique.
     */
    AUTO_SORT("auto_sort", 0, null, 4, 1, null, true),
    /**
     * Station types have a single use and name the Tab they provide; ENDER_LINK is the only
     * find-only one among them.
     */
    FURNACE("furnace", 0, null, 1, 1, Tab.FURNACE, true),
    BREWING("brewing", 0, null, 1, 1, Tab.BREWING, true),
    ANVIL("anvil", 0, null, 1, 1, Tab.ANVIL, true),
    SMITHING("smithing", 0, null, 1, 1, Tab.SMITHING, true),
    GRINDSTONE("grindstone", 0, null, 1, 1, Tab.GRINDSTONE, true),
    STONECUTTER("stonecutter", 0, null, 1, 1, Tab.STONECUTTER, true),
    CARTOGRAPHY("cartography", 0, null, 1, 1, Tab.CARTOGRAPHY, true),
    CRAFTING_EXTENSION("crafting_extension", 0, null, 1, 1, Tab.CRAFTING, true),
    ENDER_LINK("ender_link", 0, null, 1, 1, Tab.ENDER, false),
    LOOT_FILTER("loot_filter", 0, null, 3, 1, null, false),
    DISPOSAL("disposal", 0, null, 4, 1, null, true),
    NAVIGATION("navigation", 0, null, 4, 1, null, true),
    CHROMATIC_THEME("chromatic_theme", 0, null, 6, 1, null, true),
    REINFORCED("reinforced", 0, null, 2, 1, null, false),
    RECOVERY("recovery", 0, null, 2, 1, null, false),
    MINERS("miners", 0, null, 3, 1, null, false),
    MINING_SPEED("mining_speed", 0, null, 8, 1, null, true),
    /**
     * HEALTH is the only type with maxCount 2, so it is the only non-storage type that is not
     * unique.
     */
    HEALTH("health", 0, null, 8, 2, null, true),
    VITALITY("vitality", 0, null, 8, 1, null, false),
    SPEED("speed", 0, null, 8, 1, null, true),
    SWIFTNESS("swiftness", 0, null, 8, 1, null, false),
    JUMP("jump", 0, null, 8, 1, null, true),
    FEATHER_FALL("feather_fall", 0, null, 8, 1, null, true),
    NIGHT_VISION("night_vision", 0, null, 8, 1, null, true),
    REACH("reach", 0, null, 8, 1, null, true),
    PLATING("plating", 0, null, 8, 1, null, true),
    MAGNET("magnet", 0, null, 8, 1, null, true),
    REGENERATION("regeneration", 0, null, 8, 1, null, false),
    FIRE_WARD("fire_ward", 0, null, 8, 1, null, false),
    AQUA("aqua", 0, null, 8, 1, null, false),
    STRENGTH("strength", 0, null, 8, 1, null, true),
    STEP("step", 0, null, 8, 1, null, true),
    LUCK("luck", 0, null, 8, 1, null, true),
    SATIETY("satiety", 0, null, 8, 1, null, true),
    VAMPIRIC("vampiric", 0, null, 8, 1, null, false),
    EXPERIENCE_BOOST("experience_boost", 0, null, 8, 1, null, true),
    THORNGUARD("thornguard", 0, null, 8, 1, null, true),
    ANCHOR("anchor", 0, null, 8, 1, null, true),
    FINS("fins", 0, null, 8, 1, null, true),
    ADRENALINE("adrenaline", 0, null, 8, 1, null, false),
    NANITES("nanites", 0, null, 8, 1, null, false);

    /** Station tab a function module provides. */
    public enum Tab {FURNACE, BREWING, ANVIL, SMITHING, GRINDSTONE, STONECUTTER, CARTOGRAPHY, CRAFTING, ENDER}

    public final String id;
    public final int slots;
    /**
     * Null means any stack fits.
     */
    public final Predicate<ItemStack> filter;
    public final int maxUses;
    public final int maxCount;
    /**
     * Derived rather than passed in: true exactly when maxCount is 1, so HEALTH (2) and the
     * storage types (14) are not unique.
     */
    public final boolean unique;
    public final Tab tab;
    public final boolean craftable;

    ModuleType(String id, int slots, Predicate<ItemStack> filter, int maxUses, int maxCount, Tab tab, boolean craftable) {
        this.id = id;
        this.slots = slots;
        this.filter = filter;
        this.maxUses = maxUses;
        this.maxCount = maxCount;
        this.unique = maxCount == 1;
        this.tab = tab;
        this.craftable = craftable;
    }

    /**
     * Gives the same answer for every type and reads Config on each call.
     */
    public boolean usesApply() {
        return Config.playerUses();
    }

    public boolean accepts(ItemStack stack) {
        return filter == null || filter.test(stack);
    }

    /**
     * The labels must track the filters set in the constants; every other type reports "anything".
     */
    public String filterName() {
        if (this == TOOL_RACK) return "tools & weapons";
        if (this == BUILDERS) return "blocks";
        if (this == HERBALIST) return "plants & seeds";
        return "anything";
    }

    private static boolean isTool(ItemStack stack) {
        // Checks the item's class, so subclasses also count: tiered items, projectile weapons,
        // shears, fishing rods, tridents and shields.
        Item item = stack.m_41720_();
        return item instanceof TieredItem || item instanceof ProjectileWeaponItem
                || item instanceof ShearsItem || item instanceof FishingRodItem
                || item instanceof TridentItem || item instanceof ShieldItem;
    }

    private static boolean isBlock(ItemStack stack) {
        // Any BlockItem counts, whatever block it places.
        return stack.m_41720_() instanceof BlockItem;
    }

    private static boolean isPlant(ItemStack stack) {
        // Checks three vanilla item tags plus the Forge seeds and crops tags; a match on any one
        // is enough.
        return stack.m_204117_(ItemTags.f_13180_) || stack.m_204117_(ItemTags.f_13149_) || stack.m_204117_(ItemTags.f_13143_)
                || stack.m_204117_(Tags.Items.SEEDS) || stack.m_204117_(Tags.Items.CROPS);
    }
}
