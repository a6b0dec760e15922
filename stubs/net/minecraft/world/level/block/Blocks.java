// Stand-in for the game's block list: air, farmland, water and one crop.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.material.FluidState;

public final class Blocks {
    private static final FluidState NO_FLUID = new FluidState(null);

    /**
     * Each block here carries at most one tag, unlike the game's blocks.
     */
    public static final Block AIR = new Block("air", null, NO_FLUID);
    public static final Block FARMLAND = new Block("farmland", null, NO_FLUID);
    public static final Block WATER = new Block("water", null, new FluidState(FluidTags.f_13131_));
    public static final Block WHEAT = new Block("wheat", BlockTags.f_13073_, NO_FLUID);

    private Blocks() {
    }
}
