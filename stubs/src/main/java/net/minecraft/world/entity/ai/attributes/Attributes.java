// Stand-in for Minecraft's Attributes, with player defaults.
package net.minecraft.world.entity.ai.attributes;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeMod;

/**
 * Defaults here are a player's base values, and ALL, with Forge's four attributes, has no
 * Minecraft counterpart.
 */
public class Attributes {
    public static final List<Attribute> ALL = new ArrayList<>();
    public static final Attribute f_22276_ = add("max_health", 20);
    public static final Attribute f_22278_ = add("knockback_resistance", 0);
    public static final Attribute f_22279_ = add("movement_speed", 0.1);
    public static final Attribute f_22281_ = add("attack_damage", 1);
    public static final Attribute f_22284_ = add("armor", 0);
    public static final Attribute f_22285_ = add("armor_toughness", 0);
    public static final Attribute f_22286_ = add("luck", 0);

    static {
        ALL.add(ForgeMod.STEP_HEIGHT_ADDITION.get());
        ALL.add(ForgeMod.BLOCK_REACH.get());
        ALL.add(ForgeMod.ENTITY_REACH.get());
        ALL.add(ForgeMod.SWIM_SPEED.get());
    }

    private static Attribute add(String name, double def) {
        Attribute a = new Attribute(name, def);
        ALL.add(a);
        return a;
    }
}
