// Stand-in for the maid mod's registered memory types: TARGET_POS holds the block to act on.
package com.github.tartaricacid.touhoulittlemaid.init;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import net.minecraft.world.entity.ai.behavior.PositionTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public final class InitEntities {
    public static final Supplier<MemoryModuleType<PositionTracker>> TARGET_POS =
            Suppliers.ofInstance(new MemoryModuleType<>());

    private InitEntities() {
    }
}
