// Stand-in for Minecraft's Screen: size, title, widgets, init, render and mouse input to the widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Screen {
    public final Component f_96539_;
    public Minecraft f_96541_;
    public int f_96543_, f_96544_;
    public Font f_96547_;
    public final List<GuiEventListener> children = new ArrayList<>();
    public final List<Renderable> renderables = new ArrayList<>();
    private GuiEventListener focused;

    protected Screen(Component title) { f_96539_ = title; }

    /** Sets the screen up for a window size, then lets Forge's Init.Post listeners add widgets. */
    public void m_6575_(Minecraft mc, int width, int height) {
        f_96541_ = mc; f_96547_ = mc.f_91062_; f_96543_ = width; f_96544_ = height;
        children.clear();
        renderables.clear();
        m_7856_();
        // Only Init.Post is posted; Forge also posts a cancellable Init.Pre before init runs.
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, l -> {
            children.add(l);
            if (l instanceof Renderable r) renderables.add(r);
        }));
    }

    protected void m_7856_() {}
    public void m_86600_() {}

    public <T extends GuiEventListener & Renderable> T m_142416_(T w) { renderables.add(w); children.add(w); return w; }
    public <T extends GuiEventListener> T m_7787_(T w) { children.add(w); return w; }
    public void m_169411_(GuiEventListener w) { children.remove(w); renderables.remove(w); }
    public void m_264313_(GuiEventListener w) { focused = w; }
    public void m_7522_(GuiEventListener w) { focused = w; }

    /**
     * One flat fill here, whereas Minecraft draws a gradient inside a level and a dirt texture
     * otherwise.
     */
    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

    public void m_88315_(GuiGraphics g, int mx, int my, float partial) {
        for (Renderable r : new ArrayList<>(renderables)) r.m_88315_(g, mx, my, partial);
    }

    public boolean m_6375_(double mx, double my, int button) {
        for (GuiEventListener c : new ArrayList<>(children))
            if (c.m_6375_(mx, my, button)) { m_7522_(c); return true; }
        return false;
    }

    public boolean m_6348_(double mx, double my, int button) { return focused != null && focused.m_6348_(mx, my, button); }

    public boolean m_6050_(double mx, double my, double delta) {
        for (GuiEventListener c : new ArrayList<>(children)) if (c.m_6050_(mx, my, delta)) return true;
        return false;
    }
}
