// Stand-in for Minecraft's AnvilMenu: the output, level cost and material cost come from Forge's AnvilUpdateEvent.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

public class AnvilMenu extends SimpleMenu {
    private final ResultContainer result = new ResultContainer();
    private final ContainerLevelAccess access;
    public int cost, materialCost;

    public AnvilMenu(int id, Inventory inv, ContainerLevelAccess access) {
        super(MenuType.ANVIL, id, inv, new Inputs());
        this.access = access;
        ((Inputs) container).onChange = this::update;
        m_38897_(new Slot(result, 0, 134, 47) {
            @Override public boolean m_5857_(ItemStack s) { return false; }
            @Override public void m_142406_(Player p, ItemStack s) { take(); }
        });
    }

    private static class Inputs extends SimpleContainer {
        Runnable onChange = () -> {};
        Inputs() { super(2); }
        @Override public void m_6596_() { onChange.run(); }
    }

    private void update() {
        ItemStack left = container.m_8020_(0), right = container.m_8020_(1);
        AnvilUpdateEvent e = new AnvilUpdateEvent(left, right);
        if (left.m_41619_() || MinecraftForge.EVENT_BUS.post(e)) e.setOutput(ItemStack.f_41583_);
        result.m_6836_(0, e.getOutput());
        cost = e.getCost();
        materialCost = e.getMaterialCost();
    }

    private void take() {
        // Minecraft clears the whole left slot and takes the level cost from the player; this stub
        // removes one item and charges no levels.
        container.m_8020_(0).m_41774_(1);
        container.m_8020_(1).m_41774_(materialCost);
        update();
    }

    @Override public boolean m_6875_(Player p) { return m_38889_(access, p); }

    @Override public void m_6877_(Player p) { super.m_6877_(p); access.m_39292_((level, pos) -> m_150411_(p, container)); }
}
