// Stand-in for Forge, used only to build, run and test the mod here.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> listener);

    /** Registers every static @SubscribeEvent method of a class, or every instance method of an object. */
    void register(Object target);

    /** Returns true when the event was cancelled. */
    boolean post(Event event);
}
