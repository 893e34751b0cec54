// Stand-in for Minecraft's GuiEventListener: mouse input for a screen's children.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double mx, double my, int button) { return false; }
    default boolean m_6348_(double mx, double my, int button) { return false; }
    default boolean m_6050_(double mx, double my, double delta) { return false; }
}
