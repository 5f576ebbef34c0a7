// Stand-in for Forge's event bus: register listeners (a class for its static @SubscribeEvent
// methods, an object for its instance ones) and post events to them by type.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    boolean post(Event event);
}
