// Stand-in for the game's block: a name, the one block tag it is in (or none) and its fluid.
package net.minecraft.world.level.block;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public record Block(String name, TagKey<Block> tag, FluidState fluid) {
    public BlockState defaultBlockState() {
        return new BlockState(this, 0);
    }
}
