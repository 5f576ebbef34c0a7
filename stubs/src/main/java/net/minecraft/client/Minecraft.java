// Stand-in for Minecraft 1.20.1: the client, holding the level it has loaded (null before one is).
package net.minecraft.client;

import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Level f_91073_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
