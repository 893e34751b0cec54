// Stand-in for Minecraft's CraftingMenu: a 3x3 grid crafting through the server's recipes.
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class CraftingMenu extends AbstractContainerMenu {
    private final TransientCraftingContainer craft = new TransientCraftingContainer(this, 3, 3);
    private final ResultContainer result = new ResultContainer();
    private final Player player;
    private final ContainerLevelAccess access;

    public CraftingMenu(int id, Inventory inv, ContainerLevelAccess access) {
        super(MenuType.CRAFTING, id);
        player = inv.f_35978_;
        this.access = access;
        m_38897_(new ResultSlot(player, craft, result, 0, 124, 35));
        for (int i = 0; i < 9; i++) m_38897_(new Slot(craft, i, 30 + (i % 3) * 18, 17 + (i / 3) * 18));
        addPlayerSlots(inv, 8, 84);
    }

    @Override
    public void m_6199_(Container c) {
        if (!(player instanceof ServerPlayer sp)) return;
        access.m_39292_((level, pos) -> {
            // Minecraft also checks setRecipeUsed, so the limited-crafting game rule can block an
            // unknown recipe; in this stub any matching recipe fills the result.
            result.m_6836_(0, sp.f_8924_.m_129894_().m_44015_(RecipeType.f_44107_, craft, level)
                .map(r -> r.m_5874_(craft, level.m_9598_())).orElse(ItemStack.f_41583_));
            m_38946_();
        });
    }

    @Override public boolean m_6875_(Player p) { return m_38889_(access, p); }

    @Override public void m_6877_(Player p) { super.m_6877_(p); access.m_39292_((level, pos) -> m_150411_(p, craft)); }

    @Override
    public ItemStack m_7648_(Player p, int index) {
        Slot s = f_38839_.get(index);
        if (!s.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = s.m_7993_(), copy = stack.m_41777_();
        if (!(index < 10 ? m_38903_(stack, 10, 46, true) : m_38903_(stack, 1, 10, false))) return ItemStack.f_41583_;
        if (stack.m_41619_()) s.m_5852_(ItemStack.f_41583_); else s.m_6654_();
        s.m_142406_(p, copy);
        return copy;
    }
}
