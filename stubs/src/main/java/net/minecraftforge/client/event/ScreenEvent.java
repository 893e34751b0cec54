// Stand-in for Forge's ScreenEvent and the screen events the mod listens to.
package net.minecraftforge.client.event;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

/**
 * Opening has no setNewScreen here, so a listener cannot swap the new screen as Forge allows.
 */
public class ScreenEvent extends Event {
    private final Screen screen;

    public ScreenEvent(Screen screen) { this.screen = screen; }

    public Screen getScreen() { return screen; }

    public static class Opening extends ScreenEvent {
        private final Screen newScreen;

        public Opening(Screen current, Screen newScreen) { super(current); this.newScreen = newScreen; }

        public Screen getNewScreen() { return newScreen; }
    }

    public static class Init extends ScreenEvent {
        public Init(Screen s) { super(s); }

        public static class Post extends Init {
            private final Consumer<GuiEventListener> add;

            public Post(Screen s, Consumer<GuiEventListener> add) { super(s); this.add = add; }

            public void addListener(GuiEventListener l) { add.accept(l); }
        }
    }

    public static class MouseButtonPressed extends ScreenEvent {
        public MouseButtonPressed(Screen s) { super(s); }

        public static class Pre extends MouseButtonPressed {
            public final double mouseX, mouseY;
            public final int button;

            public Pre(Screen s, double x, double y, int button) { super(s); mouseX = x; mouseY = y; this.button = button; }
        }
    }
}
