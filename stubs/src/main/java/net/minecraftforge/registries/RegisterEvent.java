// Stand-in for Forge 47 (Minecraft 1.20.1): fired on the mod bus when registries take entries.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
