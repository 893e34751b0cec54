/*
 * Wires the module data into gameplay through Forge event handlers: it attaches a ModularData
 * capability to each player, copies it across player clones and re-syncs it on login, respawn and
 * dimension change. Server ticks enforce and sync that data and run per-tick module effects, while
 * pickup, death, drop, hurt, XP and anvil handlers change vanilla behaviour by installed module
 * type. Most handlers catch and log any exception, so a module bug does not break the vanilla
 * event. Loot table loading adds a pool of find-only modules to a fixed set of vanilla chest
 * tables.
 */
package com.dravetra;

import com.dravetra.module.ModularData;
import com.dravetra.module.ModularDataProvider;
import com.dravetra.module.ModuleItem;
import com.dravetra.module.ModuleType;
import com.dravetra.module.PlayerEffects;
import com.dravetra.net.Network;

import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dravetra")
public class CommonEvents {

    /**
     * Chest loot table paths with the "chests/" prefix removed; loot() compares each table's path
     * after that prefix against this set.
     */
    private static final Set<String> LOOT_TABLES = Set.of(
        "simple_dungeon", "abandoned_mineshaft", "stronghold_corridor", "stronghold_crossing",
        "stronghold_library", "desert_pyramid", "jungle_temple", "woodland_mansion",
        "end_city_treasure", "bastion_treasure", "bastion_other", "bastion_bridge", "bastion_hoglin_stable",
        "ruined_portal", "ancient_city", "nether_bridge", "underwater_ruin_big", "shipwreck_treasure",
        "buried_treasure", "pillager_outpost");

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> e) {
        // Only players get the provider, so ModularData.get is only called on players here; the
        // listener invalidates the provider when the entity's capabilities are invalidated.
        if (e.getObject() instanceof Player) {
            ModularDataProvider p = new ModularDataProvider();
            e.addCapability(new ResourceLocation("dravetra", "data"), p);
            e.addListener(p::invalidate);
        }
    }

    @SubscribeEvent
    public static void clone(PlayerEvent.Clone e) {
        // the original player's caps are invalidated by now; they are revived so the data can be copied over.
        try {
            doClone(e);
        } catch (Exception ex) {
            DraveTraMod.LOGGER.error("Modular Inventory clone failed", ex);
        }
    }

    private static void doClone(PlayerEvent.Clone e) {
        // The original's capabilities are revived only long enough to copy its data. The last line
        // invalidates them again, returning the original to its prior state.
        e.getOriginal().reviveCaps();
        ModularData old = ModularData.get(e.getOriginal());
        ModularData now = ModularData.get(e.getEntity());
        // Copying goes through save() and load() rather than sharing the object, so the new player
        // gets its own copy of the old state.
        now.load(old.save());
        // A page stashed by handleDeath under REINFORCED is put back on the respawned player, and
        // the flag is cleared so it is restored once.
        if (now.stashed) {
            now.restorePage(e.getEntity());
            now.stashed = false;
        }
        e.getOriginal().invalidateCaps();
    }

    @SubscribeEvent
    public static void login(PlayerEvent.PlayerLoggedInEvent e) {
        sync(e.getEntity());
    }

    @SubscribeEvent
    public static void respawn(PlayerEvent.PlayerRespawnEvent e) {
        sync(e.getEntity());
    }

    @SubscribeEvent
    public static void dim(PlayerEvent.PlayerChangedDimensionEvent e) {
        sync(e.getEntity());
    }

    /**
     * Marks the data dirty as well as syncing now, so the next server tick also runs enforce and
     * sends a second sync, picking up any change made after this event.
     */
    private static void sync(Player p) {
        if (p instanceof ServerPlayer sp) {
            ModularData.get(sp).dirty = true;
            Network.sync(sp);
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent e) {
        // Work happens once per tick, at the END phase, on server players for whom m_6084_ returns
        // true.
        if (e.phase != TickEvent.Phase.END || !(e.player instanceof ServerPlayer sp) || !sp.m_6084_()) return;
        try {
            ModularData d = ModularData.get(sp);
            // A dirty flag triggers enforce and a sync once and is cleared first; otherwise
            // enforce still runs when f_19797_ is a multiple of 4, without a sync.
            if (d.dirty) {
                d.dirty = false;
                d.enforce(sp);
                Network.sync(sp);
            } else if (sp.f_19797_ % 4 == 0) {
                d.enforce(sp);
            }
            // Module ticking and player effects run on every qualifying tick, whatever the dirty
            // state.
            d.tick(sp);
            PlayerEffects.tick(sp, d);
        } catch (Exception ex) {
            DraveTraMod.LOGGER.error("Modular Inventory tick failed", ex);
        }
    }

    @SubscribeEvent
    public static void pickup(EntityItemPickupEvent e) {
        Player p = e.getEntity();
        if (p.m_9236_().f_46443_) return; // server side only
        try {
            handlePickup(e, p);
        } catch (Exception ex) {
            e.setCanceled(false);
            DraveTraMod.LOGGER.error("Modular Inventory pickup failed", ex);
        }
    }

    private static void handlePickup(EntityItemPickupEvent e, Player p) {
        // The event is cancelled up front so vanilla never does its own pickup; if anything below
        // throws, pickup() un-cancels it and vanilla picks the item up instead.
        e.setCanceled(true);
        ItemEntity ie = e.getItem();
        if (ie.m_32063_()) return;
        ModularData d = ModularData.get(p);
        ItemStack stack = ie.m_32055_();
        int before = stack.m_41613_();
        // With LOOT_FILTER installed, a configured item is credited as taken for its whole count
        // and its entity discarded, so it never reaches any inventory.
        if (d.has(ModuleType.LOOT_FILTER) && Config.isFiltered(stack)) {
            p.m_7938_(ie, before);
            ie.m_146870_();
            return;
        }
        ItemStack rest = d.insert(p, stack);
        // insert returns what did not fit, so taken is the difference: picking up 64 with 20 left
        // over gives 44, credited to the player and the item's stat; the entity keeps the 20.
        int taken = before - rest.m_41613_();
        if (taken > 0) {
            p.m_7938_(ie, taken);
            p.m_6278_(Stats.f_12984_.m_12902_(stack.m_41720_()), taken);
            if (rest.m_41619_()) ie.m_146870_();
            else ie.m_32045_(rest);
        }
    }

    @SubscribeEvent
    public static void death(LivingDeathEvent e) {
        if (!(e.getEntity() instanceof ServerPlayer sp)) return;
        try {
            handleDeath(sp);
        } catch (Exception ex) {
            DraveTraMod.LOGGER.error("Modular Inventory death handling failed", ex);
        }
    }

    private static void handleDeath(ServerPlayer sp) {
        ModularData d = ModularData.get(sp);
        if (d.has(ModuleType.RECOVERY)) {
            sp.m_213846_(Component.m_237110_("message.dravetra.death_pos",
                sp.m_146903_(), sp.m_146904_(), sp.m_146907_()));
        }
        // When game rule f_46133_ is on, the store stays with the player and nothing is stashed or
        // dropped; the RECOVERY position message above is still sent.
        if (sp.m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) return;
        if (d.has(ModuleType.REINFORCED)) {
            // REINFORCED keeps the page: it is stashed now and restored by doClone on respawn.
            d.stashPage(sp);
            d.stashed = true;
        } else {
            boolean forever = d.has(ModuleType.RECOVERY);
            // Otherwise each non-empty stored stack is dropped at the player; with RECOVERY,
            // m_149678_ is called on each dropped entity. The store is then cleared, so the items
            // exist only as drops.
            for (ItemStack s : d.store) {
                if (s.m_41619_()) continue;
                ItemEntity ie = sp.m_19983_(s);
                if (ie != null && forever) ie.m_149678_();
            }
            d.store.clear();
        }
    }

    @SubscribeEvent
    public static void drops(LivingDropsEvent e) {
        try {
            if (e.getEntity() instanceof ServerPlayer sp && ModularData.get(sp).has(ModuleType.RECOVERY)) {
                // Under RECOVERY the same m_149678_ call is made on every vanilla death drop,
                // matching what handleDeath does for the module store.
                e.getDrops().forEach(ItemEntity::m_149678_);
            }
        } catch (Exception ex) {
            DraveTraMod.LOGGER.error("Modular Inventory drops failed", ex);
        }
    }

    @SubscribeEvent
    public static void loot(LootTableLoadEvent e) {
        ResourceLocation n = e.getName();
        // A table qualifies only in the minecraft namespace; substring(7) removes "chests/", so
        // "chests/simple_dungeon" is checked as "simple_dungeon".
        if (!n.m_135827_().equals("minecraft") || !n.m_135815_().startsWith("chests/")
            || !LOOT_TABLES.contains(n.m_135815_().substring(7))) return;
        try {
            // One roll per chest, gated by the configured chance, so a qualifying chest gains at
            // most one module from this pool.
            LootPool.Builder pool = LootPool.m_79043_()
                .m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79080_(LootItemRandomChanceCondition.m_81927_(Config.lootChance()));
            for (ModuleType t : ModuleType.values()) {
                // find-only modules; crafted ones are left out.
                if (t.craftable) continue;
                pool.m_79076_(LootItem.m_79579_(ModItems.MODULES.get(t).get())
                    .m_79707_(t == ModuleType.ADVANCED_STORAGE ? 3 : 2));
            }
            e.getTable().addPool(pool.m_79082_());
        } catch (Exception ex) {
            DraveTraMod.LOGGER.error("Modular Inventory loot injection failed", ex);
        }
    }

    @SubscribeEvent
    public static void hurt(LivingHurtEvent e) {
        try {
            // The three effects are checked independently, so one hit can trigger several of them.
            if (e.getEntity() instanceof ServerPlayer victim && e.getSource().m_269533_(DamageTypeTags.f_268549_)
                && ModularData.get(victim).has(ModuleType.FEATHER_FALL)) {
                e.setAmount(e.getAmount() * 0.5f);
            }
            // THORNGUARD hits back for 2 damage with a source built from the victim, when
            // m_188501_ returns below 0.2; damage of type f_268440_, and hits where the victim is
            // its own source, do not trigger it.
            if (e.getEntity() instanceof ServerPlayer victim && !e.getSource().m_276093_(DamageTypes.f_268440_)
                && e.getSource().m_7640_() instanceof LivingEntity atk && atk != victim
                && ModularData.get(victim).has(ModuleType.THORNGUARD)
                && victim.m_217043_().m_188501_() < 0.2f) {
                atk.m_6469_(victim.m_269291_().m_269374_(victim), 2f);
            }
            // VAMPIRIC heals 8% of the amount after the FEATHER_FALL halving above: a 10-damage
            // hit halved to 5 heals 0.4.
            if (e.getSource().m_7639_() instanceof ServerPlayer attacker
                && ModularData.get(attacker).has(ModuleType.VAMPIRIC)) {
                attacker.m_5634_(e.getAmount() * 0.08f);
            }
        } catch (Exception ex) {
            DraveTraMod.LOGGER.error("Modular Inventory hurt handling failed", ex);
        }
    }

    @SubscribeEvent
    public static void xp(PlayerXpEvent.XpChange e) {
        try {
            if (e.getAmount() > 0 && e.getEntity() instanceof ServerPlayer sp
                && ModularData.get(sp).has(ModuleType.EXPERIENCE_BOOST)) {
                // Only gains are boosted, by 20% rounded to nearest: 7 becomes 8.4 and rounds to
                // 8, while 1 becomes 1.2 and stays 1.
                e.setAmount(Math.round(e.getAmount() * 1.2f));
            }
        } catch (Exception ex) {
            DraveTraMod.LOGGER.error("Modular Inventory xp handling failed", ex);
        }
    }

    // Restores spent module uses at an anvil: iron ingots restore a share of the uses each, and a second
    // module of the same type gives up to its remaining uses.
    @SubscribeEvent
    public static void anvil(AnvilUpdateEvent e) {
        try {
            ItemStack left = e.getLeft();
            ItemStack right = e.getRight();
            if (!(left.m_41720_() instanceof ModuleItem mi) || ModuleItem.uses(left) <= 0) return;
            // Uses spent are capped at the type's maxUses, so restoring never goes past a full
            // module.
            int used = Math.min(ModuleItem.uses(left), mi.type.maxUses);
            int materials;
            int restore;
            if (right.m_204117_(Tags.Items.INGOTS_IRON)) {
                // per is maxUses divided by 4, rounded up: with maxUses 10, per is 3, a fully
                // spent module needs 4 ingots, and 2 ingots restore 6 uses.
                int per = Math.max(1, (mi.type.maxUses + 3) / 4); // 4 ingots from empty to full
                materials = Math.min(right.m_41613_(), (used + per - 1) / per);
                restore = Math.min(used, materials * per);
            } else if (right.m_41720_() == left.m_41720_()) {
                materials = 1;
                // A second module of the same item costs exactly one item and gives up to its
                // remaining uses.
                restore = Math.min(used, ModuleItem.remaining(right));
            } else {
                return;
            }
            if (restore <= 0) return;
            ItemStack out = left.m_41777_();
            ModuleItem.restore(out, restore);
            e.setOutput(out);
            e.setMaterialCost(materials);
            // XP cost is 1 plus a third of the uses restored, at most 10: restoring 6 uses costs 3
            // levels.
            e.setCost(Math.min(1 + restore / 3, 10));
        } catch (Exception ex) {
            DraveTraMod.LOGGER.error("Module anvil repair failed", ex);
        }
    }
}
