// Stand-in for Minecraft's Item: stack size, durability, rarity, tags and the hooks the mod overrides.
package net.minecraft.world.item;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    final int maxStack, maxDamage;
    public final Rarity rarity;
    final Item remainder;
    public final Set<TagKey<Item>> tags = new HashSet<>();

    public Item(Properties p) {
        maxStack = p.maxDamage > 0 ? 1 : p.maxStack;
        maxDamage = p.maxDamage;
        rarity = p.rarity;
        remainder = p.remainder;
    }

    @Override public Item m_5456_() { return this; }
    public boolean m_41470_() { return remainder != null; }
    public Item m_41469_() { return remainder; }

    public boolean m_142522_(ItemStack s) { return s.m_41768_(); }
    public int m_142158_(ItemStack s) { return Math.round(13f - s.m_41773_() * 13f / maxDamage); }
    /**
     * Always green here, while Minecraft shades the bar from green toward red as damage grows.
     */
    public int m_142159_(ItemStack s) { return 0x00FF00; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tip, TooltipFlag flag) {}

    public String descriptionId() {
        var id = net.minecraft.core.registries.BuiltInRegistries.f_257033_.m_7981_(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }

    public static class Properties {
        int maxStack = 64, maxDamage;
        Rarity rarity = Rarity.COMMON;
        Item remainder;

        /**
         * Minecraft throws when durability is already set, but this stub accepts both and the
         * constructor then forces a stack size of one.
         */
        public Properties m_41487_(int n) { maxStack = n; return this; }
        public Properties m_41497_(Rarity r) { rarity = r; return this; }
        public Properties m_41503_(int d) { maxDamage = d; return this; }
        public Properties m_41495_(Item r) { remainder = r; return this; }
    }
}
