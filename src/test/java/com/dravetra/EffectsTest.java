/*
 * Checks what socketed modules do to the player and the world: creative tab order, tooltips and
 * the durability bar, attribute and effect changes, combat and experience hooks, chest loot and
 * anvil restoring of uses. used() builds a module whose Uses tag records spent uses, and roll()
 * draws one loot table result with the player's random source. Several checks flip settings mid
 * test through Game.config, which rewrites and reloads the common config.
 */
package com.dravetra;

import static com.dravetra.module.ModuleType.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static net.minecraftforge.common.ForgeMod.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dravetra.module.ModuleItem;
import com.dravetra.module.ModuleType;
import com.dravetra.net.Network;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

class EffectsTest {
    /**
     * Uses counts spent uses: a STANDARD_STORAGE with Uses 5 shows 3/8 left in its tooltip.
     */
    static ItemStack used(ModuleType t, int n) { ItemStack s = Game.module(t); s.m_41784_().m_128405_("Uses", n); return s; }

    static String tip(ItemStack s) {
        List<Component> l = new java.util.ArrayList<>();
        s.m_41720_().m_7373_(s, null, l, TooltipFlag.NORMAL);
        // Each line becomes text|style, so colour is asserted with the wording.
        return l.stream().map(c -> c.getString() + "|" + ((MutableComponent) c).style).toList().toString();
    }
    static ItemStack iron(int n) { return Game.stack("iron_ingot", n); }
    static List<ItemStack> roll(Game g, String n) { return g.server.lootTable(new ResourceLocation(n)).getRandomItems(g.player.m_217043_()); }

    @Test
    void creativeTabListsModulesInOrder() {
        Game.start();
        assertEquals(List.of(ModuleType.values()), ModItems.TAB.get().getDisplayItems().stream().map(s -> ((ModuleItem) s.m_41720_()).type).toList());
        assertEquals(STANDARD_STORAGE, ((ModuleItem) ModItems.TAB.get().getIconItem().m_41720_()).type);
    }

    @Test
    void tooltipAndDurabilityBar() {
        Game.start();
        assertEquals("[Adds 9 storage slots for tools and weapons.|GRAY, Accepts: tools & weapons|DARK_AQUA]", tip(used(TOOL_RACK, 3)));
        var i = ModItems.MODULES.get(STANDARD_STORAGE).get();
        var s = used(STANDARD_STORAGE, 5);
        // With playerModulesConsumeUses off, a partly used module shows no bar.
        assertFalse(i.m_142522_(s));
        Game.config("playerModulesConsumeUses", true);
        assertEquals("[Adds 9 storage slots for any item.|GRAY, Uses: 3/8|YELLOW]", tip(s));
        // An ADVANCED_STORAGE with Uses 4 already counts as exhausted and also carries the find
        // only line.
        assertEquals("[Adds 27 storage slots for any item.|GRAY, Exhausted: restore its uses at an anvil|RED,"
            + " Found only in structure chests|LIGHT_PURPLE]", tip(used(ADVANCED_STORAGE, 4)));
        // With uses on, an unspent module shows no bar, the one with 5 of 8 spent shows width 5,
        // and the colour differs between 0 and 8 spent.
        assertFalse(i.m_142522_(used(STANDARD_STORAGE, 0)));
        assertTrue(i.m_142522_(s));
        assertEquals(5, i.m_142158_(s));
        assertEquals(0x00FF00, i.m_142159_(used(STANDARD_STORAGE, 0)));
        assertEquals(0xFF0000, i.m_142159_(used(STANDARD_STORAGE, 8)));
    }

    @Test
    void playerEffectModules() {
        Game g = Game.start();
        var p = g.player;
        g.equip(HEALTH, HEALTH, VITALITY, SPEED, SWIFTNESS, STEP, REACH, PLATING, STRENGTH, LUCK, ANCHOR, FINS, MINERS, MINING_SPEED);
        g.tick(20);
        var attrs = List.of(f_22276_, f_22279_, STEP_HEIGHT_ADDITION.get(), BLOCK_REACH.get(), ENTITY_REACH.get(), f_22284_,
            f_22285_, f_22281_, f_22286_, f_22278_, SWIM_SPEED.get());
        // Values are rounded to six decimals before comparing; the first, 34, is also the health
        // the test sets next.
        assertEquals("[34.0, 0.135, 0.5, 5.5, 4.0, 2.0, 1.0, 2.0, 1.0, 0.5, 1.4]",
            attrs.stream().map(a -> Math.round(p.m_21051_(a).m_22135_() * 1e6) / 1e6).toList().toString());
        assertEquals(1, p.getEffect(f_19598_).getAmplifier());
        p.m_21153_(34);
        // ModuleClick(2) takes out the third socketed module, VITALITY, and within twenty ticks
        // health falls from 34 to 28.
        Network.CHANNEL.sendToServer(new Network.ModuleClick(2));
        g.tick(20);
        assertEquals(28, p.m_21223_());

        g = Game.start();
        var q = g.player;
        g.equip(SATIETY, MAGNET, NANITES, JUMP, NIGHT_VISION, FIRE_WARD, AQUA, REGENERATION, ADRENALINE);
        q.m_36324_().m_38703_(1f);
        var helmet = Game.stack("iron_helmet", 1);
        helmet.m_41721_(10);
        q.m_150109_().f_35975_.set(3, helmet);
        var lv = q.m_9236_();
        // The item at x 3 gains negative x motion while the one at x 6 keeps its position.
        ItemEntity near = new ItemEntity(lv, 3, 0, 0, Game.stack("dirt", 1)), far = new ItemEntity(lv, 6, 0, 0, Game.stack("dirt", 1));
        lv.addFreshEntity(near);
        lv.addFreshEntity(far);
        q.m_21153_(13);
        g.tick(10);
        assertEquals(0.85f, q.m_36324_().m_150380_(), 1e-6);
        assertTrue(near.getDeltaMovement().x() < 0);
        assertEquals(6, far.m_20182_().x());
        g.tick(10);
        for (var e : List.of(f_19603_, f_19611_, f_19607_, f_19608_, f_19593_)) assertNotNull(q.getEffect(e));
        // At health 13 the f_19605_ effect is absent; dropping to 6 brings it along with f_19596_
        // and f_19606_.
        assertNull(q.getEffect(f_19605_));
        q.m_21153_(6);
        g.tick(20);
        for (var e : List.of(f_19605_, f_19596_, f_19606_)) assertNotNull(q.getEffect(e));
        g.tick(120);
        // After 160 ticks in all, the helmet's damage has fallen from 10 to 9.
        assertEquals(9, helmet.m_41773_());
    }

    @Test
    void combatAndExperienceModules() {
        Game g = Game.start();
        var p = g.player;
        g.equip(FEATHER_FALL, THORNGUARD, VAMPIRIC, EXPERIENCE_BOOST);
        Mob mob = new Mob(p.m_9236_());
        var d = p.m_269291_();
        // A 10 point fall with FEATHER_FALL leaves health at 15.
        p.m_6469_(d.fall(), 10f);
        assertEquals(15, p.m_21223_());
        // A 10 point hit by the player on the mob raises the player's health from 15 to 15.8.
        mob.m_6469_(d.attack(p), 10f);
        assertEquals(15.8f, p.m_21223_(), 1e-5);
        // Seeding the player's random source makes the next 50 rolls repeatable: hits from
        // m_269374_(mob) leave the mob at 20, while attack(mob) hits take 10 from it, give or take
        // 6.
        p.m_217043_().setSeed(4);
        mob.m_21153_(20);
        for (int i = 0; i < 25; i++) p.m_6469_(d.m_269374_(mob), 0.01f);
        assertEquals(20, mob.m_21223_());
        for (int i = 0; i < 25; i++) p.m_6469_(d.attack(mob), 0.01f);
        assertEquals(10, 20 - mob.m_21223_(), 6);
        for (int xp : new int[] {3, 1, -3}) p.m_6756_(xp);
        // Awards of 3, 1 and -3 sum to 1 yet leave experience at 2 with EXPERIENCE_BOOST socketed.
        assertEquals(2, p.experience);
    }

    @Test
    void structureChestsGetModules() {
        Game g = Game.start();
        g.player.m_217043_().setSeed(1);
        int chests = 0, adv = 0;
        for (int i = 0; i < 4000; i++) chests += roll(g, "minecraft:chests/simple_dungeon").size();
        // 600 items over 4000 rolls is 0.15 per roll, the default loot chance LoadTest asserts,
        // with a margin of 60.
        assertEquals(600, chests, 60);
        Game.config("structureModuleChance", 1.0);
        for (int i = 0; i < 4000; i++) {
            var t = ((ModuleItem) roll(g, "minecraft:chests/ancient_city").get(0).m_41720_()).type;
            assertFalse(t.craftable);
            adv += t == ADVANCED_STORAGE ? 1 : 0;
        }
        // At chance 1.0 each ancient city roll gives one non craftable module, ADVANCED_STORAGE in
        // about 414 of 4000.
        assertEquals(414, adv, 50);
        assertEquals(1, roll(g, "minecraft:chests/ancient_city").size());
        // The same path under another namespace, and the village armorer table, give nothing.
        assertEquals(0, roll(g, "other:chests/ancient_city").size());
        assertEquals(0, roll(g, "minecraft:chests/village/village_armorer").size());
    }

    @Test
    void anvilRestoresModuleUses() {
        Game g = Game.start();
        g.equip(ANVIL);
        Network.CHANNEL.sendToServer(new Network.OpenTab(0));
        AnvilMenu m = (AnvilMenu) g.player.f_36096_;
        var inv = g.player.m_150109_();
        inv.m_6836_(0, used(HEALTH, 8));
        inv.m_6836_(1, iron(5));
        // The pick up clicks carry slot 29 to input 0 and slot 30 to input 1, then take the result
        // from 38.
        for (int s : new int[] {29, 0, 30, 1, 38}) g.mc.f_91072_.handleInventoryMouseClick(m.f_38840_, s, 0, ClickType.PICKUP);
        assertEquals(0, ModuleItem.uses(m.m_142621_()));
        // One ingot restores 2 uses, so 8 spent uses take 4 of the 5 ingots and leave 1.
        assertEquals(1, m.f_38839_.get(1).m_7993_().m_41613_());
    }

    @Test
    void anvilRules() {
        AnvilMenu m = new AnvilMenu(1, Game.start().player.m_150109_(), null);
        // A null uses value means no output: a right-hand HEALTH with more spent uses, a left
        // module with none spent, or a different type gives nothing.
        Object[][] cases = { // left, right, uses, materials, cost
            {used(HEALTH, 8), iron(1), 6, 1, 1},
            {used(POCKET, 11), iron(64), 0, 4, 4},
            {used(HEALTH, 6), used(HEALTH, 5), 3, 1, 2},
            {used(HEALTH, 6), used(HEALTH, 8), null, 0, 0},
            {used(HEALTH, 0), iron(1), null, 0, 0},
            {used(HEALTH, 6), used(SPEED, 0), null, 0, 0}};
        for (Object[] c : cases) {
            // Each pass overwrites the previous row's inputs and reads slot 38 straight away, with
            // no tick between.
            m.f_38839_.get(0).m_5852_((ItemStack) c[0]);
            m.f_38839_.get(1).m_5852_((ItemStack) c[1]);
            ItemStack out = m.f_38839_.get(38).m_7993_();
            assertEquals(c[2], out.m_41619_() ? null : ModuleItem.uses(out));
            assertEquals(c[3] + " " + c[4], m.materialCost + " " + m.cost);
        }
    }
}
