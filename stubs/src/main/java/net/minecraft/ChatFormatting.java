// Stand-in for Minecraft 1.20.1: text colours.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, GRAY, DARK_RED, RED, GREEN, AQUA, GOLD, YELLOW, WHITE
}
