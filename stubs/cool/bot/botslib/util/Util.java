// Stand-in for the helper library's farmland helpers: farmland is moist at moisture 7.
package cool.bot.botslib.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class Util {
    private static final int MOIST = 7;

    private Util() {
    }

    public static boolean isDryWaterable(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.block() == Blocks.FARMLAND && state.moisture() < MOIST;
    }

    public static boolean isMoistWaterable(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.block() == Blocks.FARMLAND && state.moisture() == MOIST;
    }

    public static void setMoist(Level level, BlockPos pos) {
        level.setBlock(pos, new BlockState(Blocks.FARMLAND, MOIST));
    }
}
