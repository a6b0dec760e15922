// Stand-in for the game's block tags: crops only.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13073_ = new TagKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "crops"));

    private BlockTags() {
    }
}
