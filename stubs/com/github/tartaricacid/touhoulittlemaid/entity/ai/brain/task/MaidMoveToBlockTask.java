// Stand-in for the maid mod's move-to-block behaviour: searches nearest first for a block to walk to.
package com.github.tartaricacid.touhoulittlemaid.entity.ai.brain.task;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.InitEntities;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.behavior.PositionTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public abstract class MaidMoveToBlockTask extends Behavior<EntityMaid> {
    private int maxCheckRate;
    private long nextCheck;

    /** The walking stand-in arrives at once, so speed and closeEnough are not kept. */
    public MaidMoveToBlockTask(float speed, int closeEnough) {
        super(ImmutableMap.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_ABSENT));
    }

    protected void setMaxCheckRate(int ticks) {
        maxCheckRate = ticks;
    }

    protected boolean checkExtraStartConditions(ServerLevel level, EntityMaid maid) {
        return level.m_46467_() >= nextCheck;
    }

    protected int getHorizontalSearchRange(EntityMaid maid) {
        return 16;
    }

    protected abstract boolean shouldMoveTo(ServerLevel level, EntityMaid maid, BlockPos pos);

    protected void searchForDestination(ServerLevel level, EntityMaid maid) {
        BlockPos center = maid.blockPosition();
        int range = getHorizontalSearchRange(maid);
        List<BlockPos> positions = new ArrayList<>();
        for (int dx = -range; dx <= range; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -range; dz <= range; dz++) {
                    positions.add(new BlockPos(center.x() + dx, center.y() + dy, center.z() + dz));
                }
            }
        }
        positions.sort(Comparator.comparingInt(center::distSqr));
        for (BlockPos pos : positions) {
            // Here a position needs only the restriction check and shouldMoveTo; the maid mod's
            // search also checks that the maid can path to the block.
            if (maid.m_21444_(pos) && shouldMoveTo(level, maid, pos)) {
                maid.m_6274_().setMemory(InitEntities.TARGET_POS.get(), new PositionTracker(pos));
                maid.m_6274_().setMemory(MemoryModuleType.f_26370_, pos);
                return;
            }
        }
        nextCheck = level.m_46467_() + maxCheckRate;
    }
}
