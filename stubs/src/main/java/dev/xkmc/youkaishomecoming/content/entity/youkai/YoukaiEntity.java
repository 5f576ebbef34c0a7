// Stand-in for Youkai's Homecoming: a youkai, a living entity of that mod.
package dev.xkmc.youkaishomecoming.content.entity.youkai;

import net.minecraft.world.entity.LivingEntity;

public class YoukaiEntity extends LivingEntity {
}
