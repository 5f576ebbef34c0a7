// Stand-in for Minecraft 1.20.1: vanilla attributes; the stand-in host registers them as
// minecraft:generic.armor and minecraft:generic.max_health.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor");
    public static final Attribute MAX_HEALTH = new Attribute("attribute.name.generic.max_health");
}
