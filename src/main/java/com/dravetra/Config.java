/*
 * Builds a Forge config spec with three values, a list of item ids deleted on pickup under the
 * Loot Filter module, the structure chest module chance, and a flag for player module uses, and
 * exposes them through typed static accessors.
 */
package com.dravetra;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

public class Config {

    public static final ForgeConfigSpec SPEC;
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> LOOT_FILTER;
    private static final ForgeConfigSpec.DoubleValue LOOT_CHANCE;
    private static final ForgeConfigSpec.BooleanValue PLAYER_USES;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        // Entries are full registry ids such as "minecraft:dirt"; the validator accepts only
        // String elements.
        LOOT_FILTER = b.comment("Items deleted on pickup while the Loot Filter module is equipped.")
            .defineListAllowEmpty("lootFilterItems", List.of(
                "minecraft:cobblestone", "minecraft:cobbled_deepslate", "minecraft:dirt", "minecraft:gravel",
                "minecraft:andesite", "minecraft:diorite", "minecraft:granite", "minecraft:tuff",
                "minecraft:netherrack", "minecraft:rotten_flesh", "minecraft:spider_eye", "minecraft:poisonous_potato"),
                o -> o instanceof String);
        LOOT_CHANCE = b.comment("Chance (0-1) that a vanilla structure chest contains a find-only module.")
            .defineInRange("structureModuleChance", 0.15, 0.0, 1.0);
        PLAYER_USES = b.comment("If true, modules in your player module bar also spend a use every time they are equipped (like they do in blocks).")
            .define("playerModulesConsumeUses", false);
        SPEC = b.build();
    }

    /**
     * Matches the item's registry id string against the configured list; an item with no registry
     * key is never filtered.
     */
    public static boolean isFiltered(ItemStack s) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(s.m_41720_());
        return key != null && LOOT_FILTER.get().contains(key.toString());
    }

    public static boolean playerUses() {
        return PLAYER_USES.get();
    }

    public static float lootChance() {
        return LOOT_CHANCE.get().floatValue();
    }
}
