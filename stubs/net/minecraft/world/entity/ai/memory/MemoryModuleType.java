// Stand-in for the game's memory types: WALK_TARGET holds the BlockPos to walk to.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.BlockPos;

public final class MemoryModuleType<U> {
    public static final MemoryModuleType<BlockPos> f_26370_ = new MemoryModuleType<>();
}
