// Stand-in for the game's position tracker, here always tracking one block.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public final class PositionTracker {
    private final BlockPos pos;

    public PositionTracker(BlockPos pos) {
        this.pos = pos;
    }

    public Vec3 m_7024_() {
        return new Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5);
    }

    public BlockPos m_6675_() {
        return pos;
    }
}
