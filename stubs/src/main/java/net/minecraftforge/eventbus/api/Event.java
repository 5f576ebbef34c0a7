// Stand-in for Forge's event bus: the base of all events.
package net.minecraftforge.eventbus.api;

public class Event {
}
