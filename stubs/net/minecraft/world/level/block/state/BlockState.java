// Stand-in for the game's block state: a block and, for farmland, its moisture 0..7.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block block, int moisture) {
    public FluidState m_60819_() {
        return block.fluid();
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return tag.equals(block.tag());
    }
}
