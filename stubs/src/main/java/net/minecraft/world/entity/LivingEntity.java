// Stand-in for Minecraft 1.20.1: a living entity (a mob, a player).
package net.minecraft.world.entity;

public class LivingEntity {
}
