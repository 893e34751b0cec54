/*
 * Applies equipped modules to a server player on a tick schedule. Every 20 ticks it rewrites
 * attribute modifiers and refreshes status effects, while magnet pull, nanite repair and satiety
 * each run on their own interval. Each modifier has a fixed UUID, so it is replaced rather than
 * stacked, and a zero value removes it; a module that is unequipped loses its bonus on the next
 * pass. Status effects get short durations and lapse once they are no longer refreshed.
 */
package com.dravetra.module;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

/**
 * Turns equipped modules into live effects. Attribute modifiers carry fixed UUIDs so they
 * can be updated in place instead of stacking, and everything here is re-derived from the
 * equipped modules on a timer.
 */
public final class PlayerEffects {
    private PlayerEffects() {}

    /**
     * One fixed id per modifier; reach needs two because block reach and entity reach are separate
     * attributes.
     */
    private static final UUID HEALTH = UUID.fromString("5b0f1a10-0000-4000-8000-000000000001");
    private static final UUID SPEED = UUID.fromString("5b0f1a10-0000-4000-8000-000000000002");
    private static final UUID STEP = UUID.fromString("5b0f1a10-0000-4000-8000-000000000003");
    private static final UUID REACH_B = UUID.fromString("5b0f1a10-0000-4000-8000-000000000004");
    private static final UUID REACH_E = UUID.fromString("5b0f1a10-0000-4000-8000-000000000005");
    private static final UUID ARMOR = UUID.fromString("5b0f1a10-0000-4000-8000-000000000006");
    private static final UUID TOUGH = UUID.fromString("5b0f1a10-0000-4000-8000-000000000007");
    private static final UUID DAMAGE = UUID.fromString("5b0f1a10-0000-4000-8000-000000000008");
    private static final UUID LUCK = UUID.fromString("5b0f1a10-0000-4000-8000-000000000009");
    private static final UUID ANCHOR = UUID.fromString("5b0f1a10-0000-4000-8000-00000000000a");
    private static final UUID SWIM = UUID.fromString("5b0f1a10-0000-4000-8000-00000000000b");

    /** Per-tick entry point; the individual effects are spread out by tick count. */
    public static void tick(ServerPlayer player, ModularData data) {
        // Runs every 20 ticks, so attribute and effect changes can lag equipping by up to 20
        // ticks.
        if (player.f_19797_ % 20 == 0) {
            apply(player, data);
        }
        if (player.f_19797_ % 2 == 0 && data.has(ModuleType.MAGNET)) {
            magnet(player);
        }
        // Repairs one point per damaged item every 160 ticks.
        if (player.f_19797_ % 160 == 0 && data.has(ModuleType.NANITES)) {
            nanites(player);
        }
        // Offset to ticks 10, 30, 50 and so on, so it never runs on the same tick as apply; it
        // acts only while the food value is above 0.25 and passes -0.15 each time.
        if (player.f_19797_ % 20 == 10 && data.has(ModuleType.SATIETY)
                && player.m_36324_().m_150380_() > 0.25f) {
            player.m_36324_().m_38703_(-0.15f);
        }
    }

    public static void apply(ServerPlayer player, ModularData data) {
        // Adds 4 health per HEALTH module plus 6 for VITALITY, so two HEALTH modules and VITALITY
        // give 14.
        mod(player, Attributes.f_22276_, HEALTH, 4.0 * data.count(ModuleType.HEALTH)
                + (data.has(ModuleType.VITALITY) ? 6.0 : 0.0), AttributeModifier.Operation.ADDITION);
        // Multiplies base speed; with both modules the total is 0.10 + 0.25 = 0.35.
        mod(player, Attributes.f_22279_, SPEED, (data.has(ModuleType.SPEED) ? 0.10 : 0.0)
                + (data.has(ModuleType.SWIFTNESS) ? 0.25 : 0.0), AttributeModifier.Operation.MULTIPLY_BASE);
        mod(player, ForgeMod.STEP_HEIGHT_ADDITION.get(), STEP, data.has(ModuleType.STEP) ? 0.5 : 0.0,
                AttributeModifier.Operation.ADDITION);
        double reach = data.has(ModuleType.REACH) ? 1.0 : 0.0;
        mod(player, ForgeMod.BLOCK_REACH.get(), REACH_B, reach, AttributeModifier.Operation.ADDITION);
        mod(player, ForgeMod.ENTITY_REACH.get(), REACH_E, reach, AttributeModifier.Operation.ADDITION);
        mod(player, Attributes.f_22284_, ARMOR, data.has(ModuleType.PLATING) ? 2.0 : 0.0,
                AttributeModifier.Operation.ADDITION);
        mod(player, Attributes.f_22285_, TOUGH, data.has(ModuleType.PLATING) ? 1.0 : 0.0,
                AttributeModifier.Operation.ADDITION);
        mod(player, Attributes.f_22281_, DAMAGE, data.has(ModuleType.STRENGTH) ? 1.0 : 0.0,
                AttributeModifier.Operation.ADDITION);
        mod(player, Attributes.f_22286_, LUCK, data.has(ModuleType.LUCK) ? 1.0 : 0.0,
                AttributeModifier.Operation.ADDITION);
        mod(player, Attributes.f_22278_, ANCHOR, data.has(ModuleType.ANCHOR) ? 0.5 : 0.0,
                AttributeModifier.Operation.ADDITION);
        mod(player, ForgeMod.SWIM_SPEED.get(), SWIM, data.has(ModuleType.FINS) ? 0.4 : 0.0,
                AttributeModifier.Operation.MULTIPLY_BASE);

        // Lowering the health modifier can leave current health above the new maximum, so it is
        // clamped here.
        if (player.m_21223_() > player.m_21233_()) {
            player.m_21153_(player.m_21233_());
        }

        // status-effect modules. Short durations double as timers; modules that are removed simply
        // stop being refreshed and the effects lapse.
        if (data.has(ModuleType.MINERS)) {
            // MINERS takes precedence with amplifier 1 over MINING_SPEED's 0, so the two are never
            // applied together.
            effect(player, MobEffects.f_19598_, 1, 100);
        } else if (data.has(ModuleType.MINING_SPEED)) {
            effect(player, MobEffects.f_19598_, 0, 100);
        }
        // The 100-tick durations are refreshed every 20 ticks, so they never run out while the
        // module is equipped; night vision gets 260 ticks.
        if (data.has(ModuleType.JUMP)) {
            effect(player, MobEffects.f_19603_, 0, 100);
        }
        if (data.has(ModuleType.NIGHT_VISION)) {
            effect(player, MobEffects.f_19611_, 0, 260);
        }
        // Applies only below 60% of max health, for example under 12 of 20.
        if (data.has(ModuleType.REGENERATION) && player.m_21223_() < player.m_21233_() * 0.6f) {
            effect(player, MobEffects.f_19605_, 0, 100);
        }
        // Applies at or below 30% of max health, for example 6 of 20; the 60-tick effects outlast
        // the 20-tick gap between refreshes.
        if (data.has(ModuleType.ADRENALINE) && player.m_21223_() <= player.m_21233_() * 0.3f) {
            effect(player, MobEffects.f_19596_, 0, 60);
            effect(player, MobEffects.f_19606_, 0, 60);
        }
        if (data.has(ModuleType.FIRE_WARD)) {
            effect(player, MobEffects.f_19607_, 0, 100);
        }
        if (data.has(ModuleType.AQUA)) {
            effect(player, MobEffects.f_19608_, 0, 100);
            effect(player, MobEffects.f_19593_, 0, 100);
        }
    }

    /** Sets (or clears) a single attribute modifier. Skips the write when nothing changed. */
    private static void mod(ServerPlayer player, Attribute attribute,
            UUID id, double value, AttributeModifier.Operation operation) {
        AttributeInstance instance = player.m_21051_(attribute);
        if (instance == null) {
            return;
        }
        AttributeModifier current = instance.m_22111_(id);
        // The values are constants, so exact comparison is enough to detect no change.
        if (current != null && current.m_22218_() == value) {
            return;
        }
        // Skips the removal when there is nothing to remove.
        if (current == null && value == 0) {
            return;
        }
        // Removing first lets the new value replace the old one under the same id, and a zero
        // value leaves the modifier removed.
        instance.m_22120_(id);
        if (value != 0) {
            instance.m_22118_(new AttributeModifier(id, "dravetra", value, operation));
        }
    }

    private static void effect(ServerPlayer player, MobEffect effect, int amplifier, int duration) {
        // Re-adding an instance of an effect the player already has refreshes it, which is how the
        // short durations work as timers.
        player.m_7292_(new MobEffectInstance(effect, duration, amplifier, true, false, true));
    }

    /** Slowly repairs worn armor and held items. */
    private static void nanites(ServerPlayer player) {
        // Copied, so adding the two held stacks does not change the inventory's own list.
        List<ItemStack> gear = new ArrayList<>(player.m_150109_().f_35975_);
        gear.add(player.m_21205_());
        gear.add(player.m_21206_());
        for (ItemStack stack : gear) {
            // Only stacks that are not empty and pass the damage check are repaired, by one point
            // each.
            if (!stack.m_41619_() && stack.m_41768_()) {
                stack.m_41721_(stack.m_41773_() - 1);
            }
        }
    }

    /** Drags nearby item entities toward the player. */
    private static void magnet(ServerPlayer player) {
        // Aims 0.6 above the player's position.
        Vec3 target = player.m_20182_().m_82520_(0, 0.6, 0);
        // Searches the player's bounding box grown by 4 in every direction.
        for (ItemEntity item : player.m_9236_().m_45976_(ItemEntity.class, player.m_20191_().m_82400_(4.0))) {
            if (!item.m_6084_() || item.m_32063_()) {
                continue;
            }
            Vec3 pull = target.m_82546_(item.m_20182_());
            // Items within 0.2 blocks (0.04 squared) are left alone, which also avoids normalising
            // a near-zero vector.
            if (pull.m_82556_() < 0.04) {
                continue;
            }
            // Replaces the velocity rather than adding to it: a fixed speed of 0.3 toward the
            // target.
            item.m_20256_(pull.m_82541_().m_82490_(0.3));
            // Flags the entity so its new motion is sent to clients.
            item.f_19864_ = true;
        }
    }
}
