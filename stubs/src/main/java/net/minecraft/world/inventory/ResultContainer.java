// Stand-in for Minecraft's ResultContainer: holds a crafting result.
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

public class ResultContainer extends SimpleContainer {
    public ResultContainer() { super(1); }

    /** Every recipe may be used here (no recipe book locking). */
    public boolean m_40135_(Level level, ServerPlayer p, Recipe<?> r) { return true; }
}
