// Stand-in for Minecraft's Items: the vanilla items the mod, its recipes and the tests use, registered under their vanilla ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.common.Tags;

public class Items {
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    public static final Item f_42593_ = reg("blaze_powder", new Item(new Item.Properties()));
    public static final Item f_42009_ = reg("chest", new BlockItem(new Item.Properties()));
    public static final Item BUCKET = reg("bucket", new Item(new Item.Properties().m_41487_(16)));

    static {
        for (String id : ("barrel furnace brewing_stand anvil smithing_table grindstone stonecutter cartography_table"
                + " crafting_table hopper piston oak_log oak_planks cobblestone cobbled_deepslate dirt gravel stone glass"
                + " andesite diorite granite tuff netherrack white_wool cactus poppy oak_sapling oak_leaves").split(" "))
            reg(id, new BlockItem(new Item.Properties()));
        // These are plain items here, whereas Minecraft gives apple, bread and others food
        // properties, makes golden_apple rare, and makes wheat_seeds and carrot block items that
        // plant crops.
        for (String id : ("iron_ingot gold_ingot diamond emerald redstone lapis_lazuli quartz glowstone_dust string leather"
                + " paper book feather slime_ball sugar rabbit_foot golden_apple golden_carrot apple bread stick coal raw_iron"
                + " map filled_map glass_pane compass clock magma_cream spider_eye prismarine_shard cod red_dye blue_dye ink_sac rotten_flesh"
                + " poisonous_potato nether_wart glass_bottle wheat_seeds wheat carrot").split(" "))
            reg(id, new Item(new Item.Properties()));
        reg("ender_pearl", new Item(new Item.Properties().m_41487_(16)));
        // Minecraft makes potion a PotionItem, but here it is a plain item.
        reg("potion", new Item(new Item.Properties().m_41487_(1)));
        reg("lava_bucket", new Item(new Item.Properties().m_41487_(1).m_41495_(BUCKET)));
        reg("water_bucket", new Item(new Item.Properties().m_41487_(1).m_41495_(BUCKET)));
        reg("iron_pickaxe", new TieredItem(new Item.Properties().m_41503_(250)));
        reg("iron_sword", new TieredItem(new Item.Properties().m_41503_(250)));
        reg("bow", new ProjectileWeaponItem(new Item.Properties().m_41503_(384)));
        reg("shears", new ShearsItem(new Item.Properties().m_41503_(238)));
        reg("shield", new ShieldItem(new Item.Properties().m_41503_(336)));
        reg("iron_helmet", new ArmorItem(EquipmentSlot.HEAD, new Item.Properties().m_41503_(165)));
        reg("iron_chestplate", new ArmorItem(EquipmentSlot.CHEST, new Item.Properties().m_41503_(240)));
        reg("iron_leggings", new ArmorItem(EquipmentSlot.LEGS, new Item.Properties().m_41503_(225)));
        reg("iron_boots", new ArmorItem(EquipmentSlot.FEET, new Item.Properties().m_41503_(195)));
        tag(Tags.Items.INGOTS_IRON, "iron_ingot");
        // Forge's seeds and crops tags hold more items than are tagged here, such as
        // beetroot_seeds and potato.
        tag(Tags.Items.SEEDS, "wheat_seeds");
        tag(Tags.Items.CROPS, "wheat", "carrot");
        tag(ItemTags.f_13180_, "poppy");
        tag(ItemTags.f_13149_, "oak_sapling");
        tag(ItemTags.f_13143_, "oak_leaves");
    }

    public static void bootstrap() {}

    /** A registered item by its vanilla path, e.g. "raw_iron". */
    public static Item get(String id) {
        Item i = BuiltInRegistries.f_257033_.getValue(new ResourceLocation(id));
        if (i == f_41852_ && !id.equals("air")) throw new IllegalArgumentException("no item " + id);
        return i;
    }

    private static void tag(TagKey<Item> t, String... ids) {
        for (String id : ids) get(id).tags.add(t);
    }

    private static <T extends Item> T reg(String id, T item) {
        return BuiltInRegistries.f_257033_.register(new ResourceLocation(id), item);
    }
}
