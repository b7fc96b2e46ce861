// Stand-in for Forge, used only to build, run and test the mod here.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCancelled, Class<?> type, Consumer<Object> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(priority, receiveCancelled, eventType, (Consumer<Object>) (Consumer<?>) listener));
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method m : type.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Bad @SubscribeEvent method " + m);
            }
            Object receiver = statics ? null : target;
            addListener(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0].asSubclass(Event.class), event -> {
                try {
                    m.invoke(receiver, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                }
            });
        }
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Listener listener : snapshot) {
            if (!listener.type().isInstance(event)) continue;
            if (event.isCanceled() && !listener.receiveCancelled()) continue;
            listener.call().accept(event);
        }
        return event.isCanceled();
    }
}
