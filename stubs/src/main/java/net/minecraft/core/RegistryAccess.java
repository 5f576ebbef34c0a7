// Stand-in for Minecraft 1.20.1: the registries a recipe may read while assembling; nothing here
// reads them.
package net.minecraft.core;

public class RegistryAccess {
}
