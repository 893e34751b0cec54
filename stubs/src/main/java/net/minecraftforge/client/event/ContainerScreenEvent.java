// Stand-in for Forge's ContainerScreenEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraftforge.eventbus.api.Event;

public class ContainerScreenEvent extends Event {
    private final AbstractContainerScreen<?> screen;
    private final GuiGraphics graphics;

    public ContainerScreenEvent(AbstractContainerScreen<?> screen, GuiGraphics g) { this.screen = screen; graphics = g; }

    public AbstractContainerScreen<?> getContainerScreen() { return screen; }
    public GuiGraphics getGuiGraphics() { return graphics; }

    public static class Render extends ContainerScreenEvent {
        public Render(AbstractContainerScreen<?> s, GuiGraphics g) { super(s, g); }

        public static class Background extends Render {
            /**
             * The mouse position is dropped here, while Forge's event keeps it and returns it
             * through getters.
             */
            public Background(AbstractContainerScreen<?> s, GuiGraphics g, int mx, int my) { super(s, g); }
        }
    }
}
