// Stand-in for Minecraft's DamageSources: the sources the mod and host make.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;

public class DamageSources {
    /**
     * Carries no tags here, so tag checks on it are false; Minecraft takes a source's tags from
     * its damage type.
     */
    public DamageSource m_269374_(Entity e) { return new DamageSource(DamageTypes.f_268440_, Set.of(), e, e); }
    public DamageSource fall() { return new DamageSource(DamageTypes.FALL, Set.of(DamageTypeTags.f_268549_), null, null); }
    public DamageSource attack(Entity attacker) {
        return new DamageSource(attacker instanceof net.minecraft.world.entity.player.Player ? DamageTypes.PLAYER_ATTACK : DamageTypes.MOB_ATTACK,
            Set.of(), attacker, attacker);
    }
}
