// Stand-in for Minecraft's DamageTypes: the damage types the mod and host use.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

public class DamageTypes {
    public static final ResourceKey<DamageType> f_268440_ = ResourceKey.create("damage_type", "thorns");
    public static final ResourceKey<DamageType> FALL = ResourceKey.create("damage_type", "fall");
    public static final ResourceKey<DamageType> MOB_ATTACK = ResourceKey.create("damage_type", "mob_attack");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = ResourceKey.create("damage_type", "player_attack");
}
