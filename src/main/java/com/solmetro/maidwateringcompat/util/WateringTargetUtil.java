/*
 * Turns world, maid and config state into the facts WateringTargetRules judges, and moistens
 * farmland through Util.
 */
package com.solmetro.maidwateringcompat.util;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.solmetro.maidwateringcompat.compat.WateringCanCompat;
import com.solmetro.maidwateringcompat.config.MaidWateringConfig;

import cool.bot.botslib.util.Util;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public final class WateringTargetUtil {
    private WateringTargetUtil() {
    }

    public static boolean isDryFarmland(ServerLevel level, EntityMaid maid, BlockPos pos) {
        // A position that fails either the level check or the maid check is rejected before any
        // block state is read.
        if (!level.m_46805_(pos) || !maid.m_21444_(pos)) {
            return false;
        }

        if (!Util.isDryWaterable(level, pos)) {
            return false;
        }

        // The state one block up is tested against the BlockTags.f_13073_ tag to supply
        // hasCropAbove.
        BlockState above = level.m_8055_(pos.m_7494_());
        boolean hasCropAbove = above.m_204336_(BlockTags.f_13073_);
        // dryWaterable is passed as true because the earlier check already returned false
        // otherwise; both config values are read on each call.
        return WateringTargetRules.acceptsFarmland(
                true,
                hasCropAbove,
                MaidWateringConfig.REQUIRE_CROP_ABOVE.get(),
                MaidWateringConfig.WATER_EMPTY_FARMLAND.get()
        );
    }

    public static boolean isMoistFarmland(ServerLevel level, BlockPos pos) {
        return level.m_46805_(pos) && Util.isMoistWaterable(level, pos);
    }

    public static boolean setMoist(ServerLevel level, BlockPos pos) {
        if (!Util.isDryWaterable(level, pos)) {
            return false;
        }
        Util.setMoist(level, pos);
        // Re-reading the block means false also covers a Util.setMoist call that left it not
        // moist.
        return Util.isMoistWaterable(level, pos);
    }

    public static boolean isWaterSource(ServerLevel level, EntityMaid maid, BlockPos pos) {
        // All three arguments are computed before the call, so the water check runs even for
        // positions the later checks reject.
        return WateringTargetRules.acceptsWaterSource(
                WateringCanCompat.isWaterSource(level, pos),
                level.m_46805_(pos),
                maid.m_21444_(pos)
        );
    }
}
