// Stand-in for the game's level: a dimension, a game time, blocks set by hand and the sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public static final ResourceKey<Level> f_46429_ =
            new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "the_nether"));

    /** A sound as it was played: where and which. */
    public record PlayedSound(BlockPos pos, SoundEvent sound) {
    }

    public final List<PlayedSound> sounds = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Set<BlockPos> loadedChunks = new HashSet<>();
    private long gameTime;

    protected Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public long m_46467_() {
        return gameTime;
    }

    public void tick() {
        gameTime++;
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        loadedChunks.add(chunkOf(pos));
    }

    /**
     * A position counts as loaded here only once a block has been set somewhere in its 16-by-16
     * column, unlike the game, which asks whether that chunk is loaded in the world.
     */
    public boolean m_46805_(BlockPos pos) {
        return loadedChunks.contains(chunkOf(pos));
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void m_5594_(Object player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(pos, sound));
    }

    private static BlockPos chunkOf(BlockPos pos) {
        return new BlockPos(pos.x() >> 4, 0, pos.z() >> 4);
    }
}
