/*
 * Chooses where the maid heads for the watering task. Each start re-checks the can, clears the old
 * candidate, runs searchForDestination and records whether TARGET_POS ended up set. shouldMoveTo
 * is the override that accepts or refuses a position, saving accepted ones in the shared
 * WaterCropsTask.TaskContext, which also carries the cooldown, auto-equip and idle state used by
 * MaidWateringActionBehavior.
 */
package com.solmetro.maidwateringcompat.task;

import com.github.tartaricacid.touhoulittlemaid.entity.ai.brain.task.MaidMoveToBlockTask;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.solmetro.maidwateringcompat.compat.WateringCanCompat;
import com.solmetro.maidwateringcompat.config.MaidWateringConfig;
import com.solmetro.maidwateringcompat.util.WateringTargetUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/**
 * Picks the next target: dry farmland while the can holds enough water, or a water source when the
 * can is short of water and autoRefill is on.
 */
final class MaidWateringMoveBehavior extends MaidMoveToBlockTask {
    private final WaterCropsTask.TaskContext context;

    MaidWateringMoveBehavior(WaterCropsTask.TaskContext context) {
        super(0.6F, 1);
        this.context = context;
        // Read once here, so a changed idleRetryTicks only applies when createBrainTasks builds a
        // new behavior.
        this.setMaxCheckRate(MaidWateringConfig.IDLE_RETRY_TICKS.get());
    }

    @Override
    protected boolean checkExtraStartConditions(ServerLevel level, EntityMaid maid) {
        return MaidWateringConfig.ENABLED.get()
                && WaterCropsTask.UID.equals(maid.getTask() == null ? null : maid.getTask().getUid())
                && !context.isCoolingDown(level.m_46467_())
                && super.checkExtraStartConditions(level, maid)
                // Last, as in the action check: equipping before the retry wait would take back
                // a can that was just returned.
                && context.ensureCan(maid);
    }

    protected void start(ServerLevel level, EntityMaid maid, long gameTime) {
        // ensureCan runs again before the search because shouldMoveTo judges every position by the
        // main-hand stack.
        context.ensureCan(maid);
        if (WaterCropsTask.UID.equals(maid.getTask() == null ? null : maid.getTask().getUid())) {
            // Clears the previous candidate so a search that accepts nothing leaves the kind at
            // NONE.
            context.beginSearch();
            this.searchForDestination(level, maid);
            // Must follow the search: it reads TARGET_POS to tell a found target from an idle pass
            // and may return an auto-equipped can.
            context.recordSearchResult(maid, gameTime);
        }
    }

    protected void stop(ServerLevel level, EntityMaid maid, long gameTime) {
        context.returnCanIfTaskInactive(maid);
    }

    @Override
    protected int getHorizontalSearchRange(EntityMaid maid) {
        // A superclass range of 16 with refillSearchRadius 12 gives 12; the config can narrow the
        // search but never widen it.
        return Math.min(super.getHorizontalSearchRange(maid), MaidWateringConfig.REFILL_SEARCH_RADIUS.get());
    }

    @Override
    protected boolean shouldMoveTo(ServerLevel level, EntityMaid maid, BlockPos pos) {
        // Every position is refused while isAllowedInDimension rejects the main-hand stack, so no
        // candidate is recorded there.
        if (!MaidWateringConfig.ENABLED.get()
                || !WaterCropsTask.UID.equals(maid.getTask() == null ? null : maid.getTask().getUid())
                || !WateringCanCompat.isAllowedInDimension(level, maid.m_21205_())) {
            return false;
        }

        // Farmland is tried first, and a can with enough charges never targets water, so a partly
        // used can is only refilled once it falls short.
        if (WateringCanCompat.hasEnoughWater(maid.m_21205_(), MaidWateringConfig.CONSUME_WATER_PER_BLOCK.get())
                && WateringTargetUtil.isDryFarmland(level, maid, pos)) {
            context.setCandidate(pos, WaterCropsTask.BlockTarget.DRY_FARMLAND);
            return true;
        }
        // A can short of the needed charges, empty or partly used, targets a water source.
        if (MaidWateringConfig.AUTO_REFILL.get()
                && !WateringCanCompat.hasEnoughWater(maid.m_21205_(), MaidWateringConfig.CONSUME_WATER_PER_BLOCK.get())
                && WateringTargetUtil.isWaterSource(level, maid, pos)) {
            context.setCandidate(pos, WaterCropsTask.BlockTarget.WATER_SOURCE);
            return true;
        }
        return false;
    }

    @Override
    protected boolean m_6114_(ServerLevel level, EntityMaid maid) {
        return checkExtraStartConditions(level, maid);
    }

    @Override
    protected void m_6732_(ServerLevel level, EntityMaid maid, long gameTime) {
        // The framework hooks only route to stop and start, so both pairs of names reach the same
        // code.
        stop(level, maid, gameTime);
    }

    @Override
    protected void m_6735_(ServerLevel level, EntityMaid maid, long gameTime) {
        start(level, maid, gameTime);
    }
}
