// Stand-in for Minecraft's AbstractContainerScreen: panel position, slots drawn and hovered, slot clicks sent through the game mode.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    /** Held by the host while shift is down, so a slot click is a quick move. */
    public static boolean shiftDown;

    public int f_97726_ = 176, f_97727_ = 166;
    public final T f_97732_;
    public Slot f_97734_;
    public int f_97735_, f_97736_;

    protected AbstractContainerScreen(T menu, Inventory inv, Component title) { super(title); f_97732_ = menu; }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected void frame(GuiGraphics g, Slot s) {
        int x = f_97735_ + s.f_40220_, y = f_97736_ + s.f_40221_;
        g.m_280509_(x - 1, y - 1, x + 17, y + 17, 0xFF373737);
        g.m_280509_(x, y, x + 16, y + 16, 0xFF8B8B8B);
    }

    @Override public T m_6262_() { return f_97732_; }
    public int getGuiLeft() { return f_97735_; }
    public int getGuiTop() { return f_97736_; }
    public int getXSize() { return f_97726_; }
    public int getYSize() { return f_97727_; }
    public Slot getSlotUnderMouse() { return f_97734_; }

    @Override public void m_86600_() { m_181908_(); }
    protected void m_181908_() {}

    protected abstract void m_7286_(GuiGraphics g, float partial, int mx, int my);
    /**
     * Only the title is drawn; Minecraft also draws the player inventory label.
     */
    protected void m_280003_(GuiGraphics g, int mx, int my) { g.m_280614_(f_96547_, f_96539_, 8, 6, 0x404040, false); }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float partial) {
        // Vanilla's inventory art holds frames for the player, crafting and result slots: drawn with the first texture, else after the background.
        g.art = () -> {
            for (Slot s : f_97732_.f_38839_)
                if (s.f_40218_ instanceof Inventory || s.f_40218_ instanceof CraftingContainer || s.f_40218_ instanceof ResultContainer) frame(g, s);
        };
        m_7286_(g, partial, mx, my);
        g.blitArt();
        MinecraftForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Background(this, g, mx, my));
        super.m_88315_(g, mx, my, partial);
        f_97734_ = null;
        for (Slot s : f_97732_.f_38839_) {
            if (!s.m_6659_()) continue;
            g.m_280480_(s.m_7993_(), f_97735_ + s.f_40220_, f_97736_ + s.f_40221_);
            g.m_280370_(f_96547_, s.m_7993_(), f_97735_ + s.f_40220_, f_97736_ + s.f_40221_);
            if (m_6774_(s.f_40220_, s.f_40221_, 16, 16, mx, my)) f_97734_ = s;
        }
        g.translate(f_97735_, f_97736_);
        m_280003_(g, mx, my);
        // No ContainerScreenEvent.Render.Foreground is posted after the labels, unlike Forge.
        g.translate(-f_97735_, -f_97736_);
        g.m_280480_(f_97732_.m_142621_(), mx - 8, my - 8);
    }

    protected void m_280072_(GuiGraphics g, int mx, int my) {
        if (f_97734_ != null && f_97734_.m_6657_() && f_97732_.m_142621_().m_41619_()) g.m_280153_(f_96547_, f_97734_.m_7993_(), mx, my);
    }

    protected boolean m_6774_(int x, int y, int w, int h, double mx, double my) {
        mx -= f_97735_; my -= f_97736_;
        return mx >= x - 1 && mx < x + w + 1 && my >= y - 1 && my < y + h + 1;
    }

    protected boolean m_7467_(double mx, double my, int left, int top, int button) {
        return mx < left || my < top || mx >= left + f_97726_ || my >= top + f_97727_;
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        if (super.m_6375_(mx, my, button)) return true;
        // Only a press on an active slot clicks here; Minecraft also sends slot -999 for a press
        // outside the panel and handles drags and double clicks.
        for (Slot s : f_97732_.f_38839_)
            if (s.m_6659_() && m_6774_(s.f_40220_, s.f_40221_, 16, 16, mx, my)) {
                // Shift comes from the static flag, whereas Minecraft polls the keyboard through
                // hasShiftDown.
                m_6597_(s, s.f_40219_, button, shiftDown ? ClickType.QUICK_MOVE : ClickType.PICKUP);
                return true;
            }
        return false;
    }

    protected void m_6597_(Slot slot, int id, int btn, ClickType type) {
        if (slot != null) id = slot.f_40219_;
        f_96541_.f_91072_.handleInventoryMouseClick(f_97732_.f_38840_, id, btn, type);
    }
}
