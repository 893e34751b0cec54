/*
 * Defines the module item. Each instance is bound to one ModuleType and tracks spent uses in an
 * integer "Uses" tag on the stack. When the config turns uses on, it shows the remaining uses as a
 * bar and a tooltip line. The static helpers read and write that counter for any stack.
 * Right-clicking hands the held stack to the player's ModularData for equipping and shows any
 * returned error in red.
 */
package com.dravetra.module;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/** A single inventory module item of a given {@link ModuleType}. */
public class ModuleItem extends Item {
    public final ModuleType type;

    public ModuleItem(ModuleType type) {
        // Stack size is 1, and rarity follows craftability: craftable types are common and
        // find-only types are rare.
        super(new Properties().m_41487_(1).m_41497_(type.craftable ? Rarity.COMMON : Rarity.RARE));
        this.type = type;
    }

    // ----- durability (uses) -----

    public static int uses(ItemStack stack) {
        // A stack with no tag has spent zero uses.
        return stack.m_41782_() ? stack.m_41783_().m_128451_("Uses") : 0;
    }

    public static int remaining(ItemStack stack) {
        // Clamped at zero, and zero for stacks that are not modules; with maxUses 8 and 10
        // recorded uses it gives 0, not -2.
        return stack.m_41720_() instanceof ModuleItem m ? Math.max(0, m.type.maxUses - uses(stack)) : 0;
    }

    public static boolean exhausted(ItemStack stack) {
        // A stack that is not a module is never exhausted, even though remaining gives it 0.
        return stack.m_41720_() instanceof ModuleItem && remaining(stack) <= 0;
    }

    public static void restore(ItemStack stack, int amount) {
        // Creates the tag if it is missing, then lowers uses by amount but not below zero: 5 uses
        // restored by 3 leave 2, and restored by 9 leave 0.
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("Uses", Math.max(0, uses(stack) - amount));
    }

    /** Consumes one use, capped at the type's maximum. */
    public static void addUse(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        // A POCKET stack (max 12) already at 12 stays at 12; a stack that is not a module has no
        // cap.
        tag.m_128405_("Uses", Math.min(uses(stack) + 1, stack.m_41720_() instanceof ModuleItem m ? m.type.maxUses : Integer.MAX_VALUE));
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // A fresh module with zero uses shows no bar.
        return type.usesApply() && uses(stack) > 0;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        // Scales the remaining uses to the range 0 to 13, so 3 of 6 left gives round(6.5) = 7.
        return Math.round(13f * remaining(stack) / type.maxUses);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        // The fraction is divided by 3 before the colour conversion, so a full module maps to 1/3
        // and an empty one to 0.
        float f = Math.max(0f, (float) remaining(stack) / type.maxUses);
        return Mth.m_14169_(f / 3f, 1f, 1f);
    }

    // ----- equip from the hand -----

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        // Equipping and the error message run only on the server side; the client just returns the
        // result.
        if (!level.f_46443_) {
            ModularData data = ModularData.get(player);
            Component error = data.equip(held);
            if (error != null) {
                player.m_5661_(error.m_6881_().m_130940_(ChatFormatting.RED), true);
            }
        }
        return InteractionResultHolder.m_19092_(held, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tip, TooltipFlag flag) {
        // Keys are built from type.id, e.g. "item.dravetra.pocket.desc".
        tip.add(Component.m_237115_("item.dravetra." + type.id + ".desc").m_130940_(ChatFormatting.GRAY));
        if (type.filter != null) {
            tip.add(Component.m_237110_("tooltip.dravetra.filter", type.filterName())
                    .m_130940_(ChatFormatting.DARK_AQUA));
        }
        if (type.usesApply()) {
            if (exhausted(stack)) {
                tip.add(Component.m_237115_("tooltip.dravetra.exhausted").m_130940_(ChatFormatting.RED));
            } else {
                tip.add(Component.m_237110_("tooltip.dravetra.uses",
                        remaining(stack), type.maxUses).m_130940_(ChatFormatting.YELLOW));
            }
        }
        if (!type.craftable) {
            tip.add(Component.m_237115_("tooltip.dravetra.findonly").m_130940_(ChatFormatting.LIGHT_PURPLE));
        }
    }
}
