// Stand-in for Forge's event bus interface (not the real loader): register handlers, post events.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** Runs the listeners by priority; returns whether the event ended up cancelled. */
    boolean post(Event event);
}
