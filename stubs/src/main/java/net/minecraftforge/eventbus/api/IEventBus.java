// Stand-in for Forge's IEventBus: static @SubscribeEvent methods of a class, or plain listeners, called on post.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private record Listener(Class<?> type, Class<?> generic, Consumer<Event> call) {}
    private final List<Listener> listeners = new ArrayList<>();

    public void register(Class<?> c) {
        for (Method m : c.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(m.getModifiers())) continue;
            Type p = m.getGenericParameterTypes()[0];
            Class<?> generic = p instanceof ParameterizedType pt && pt.getActualTypeArguments()[0] instanceof Class<?> g ? g : null;
            m.setAccessible(true);
            listeners.add(new Listener(m.getParameterTypes()[0], generic, e -> {
                try { m.invoke(null, e); }
                catch (InvocationTargetException ex) { throw ex.getCause() instanceof RuntimeException r ? r : new RuntimeException(ex.getCause()); }
                catch (IllegalAccessException ex) { throw new IllegalStateException(ex); }
            }));
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends Event> void addListener(Class<E> type, Consumer<E> call) {
        listeners.add(new Listener(type, null, e -> call.accept((E) e)));
    }

    /** Calls every matching listener; returns whether the event ended up cancelled. */
    public boolean post(Event e) {
        // Listeners run in registration order even after one cancels the event, whereas Forge
        // skips later listeners that do not opt in to receiving cancelled events.
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.type.isInstance(e)) continue;
            if (l.generic != null && (!(e instanceof GenericEvent<?> g) || g.getGenericType() != l.generic)) continue;
            l.call.accept(e);
        }
        return e.isCanceled();
    }
}
