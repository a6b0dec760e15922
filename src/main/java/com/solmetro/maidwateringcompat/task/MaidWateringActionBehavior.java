/*
 * Acts on the block held in TARGET_POS once the maid is close. It either moistens dry farmland and
 * spends water from the main-hand can, or refills a short can at a water source. It shares one
 * WaterCropsTask.TaskContext with MaidWateringMoveBehavior, so a success sets the cooldown that
 * holds both back for actionCooldownTicks. When the behavior ends, returnCanIfTaskInactive may
 * hand back a can the task equipped itself.
 */
package com.solmetro.maidwateringcompat.task;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.InitEntities;
import com.solmetro.maidwateringcompat.compat.WateringCanCompat;
import com.solmetro.maidwateringcompat.config.MaidWateringConfig;
import com.solmetro.maidwateringcompat.util.WateringTargetUtil;
import com.google.common.collect.ImmutableMap;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.behavior.PositionTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.item.ItemStack;

/**
 * Acts on the TARGET_POS block once the maid is close: waters dry farmland or refills a can short
 * of water, then always clears the target.
 */
final class MaidWateringActionBehavior extends Behavior<EntityMaid> {
    /**
     * Used squared: checkExtraStartConditions compares maid.m_20238_ with 2.0 × 2.0 = 4.0.
     */
    private static final double CLOSE_ENOUGH_DISTANCE = 2.0;

    private final WaterCropsTask.TaskContext context;

    MaidWateringActionBehavior(WaterCropsTask.TaskContext context) {
        super(ImmutableMap.of(InitEntities.TARGET_POS.get(), MemoryStatus.VALUE_PRESENT));
        this.context = context;
    }

    protected boolean checkExtraStartConditions(ServerLevel level, EntityMaid maid) {
        // ensureCan may equip a can from the backpack, so it sits last and only runs once the
        // config, task and cooldown checks pass.
        if (!MaidWateringConfig.ENABLED.get()
                || !WaterCropsTask.UID.equals(maid.getTask() == null ? null : maid.getTask().getUid())
                || context.isCoolingDown(level.m_46467_())
                || !context.ensureCan(maid)) {
            return false;
        }

        Optional<PositionTracker> target = maid.m_6274_().m_21952_(InitEntities.TARGET_POS.get());
        return target.isPresent()
                && maid.m_20238_(target.get().m_7024_()) <= CLOSE_ENOUGH_DISTANCE * CLOSE_ENOUGH_DISTANCE;
    }

    @Override
    protected void m_6735_(ServerLevel level, EntityMaid maid, long gameTime) {
        Optional<PositionTracker> target = maid.m_6274_().m_21952_(InitEntities.TARGET_POS.get());
        // With no target memory, the context is still reset, so no stale candidate remains.
        if (target.isEmpty()) {
            context.clearTarget(maid);
            return;
        }

        BlockPos pos = target.get().m_6675_();
        ItemStack can = maid.m_21205_();
        maid.m_21563_().m_24946_(pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5);
        // The conditions run in order and setMoist comes last, so the block is only changed after
        // the can is shown to hold enough water for the configured charge count.
        if (WateringCanCompat.isAllowedInDimension(level, can)
                && WateringCanCompat.hasEnoughWater(can, MaidWateringConfig.CONSUME_WATER_PER_BLOCK.get())
                && WateringTargetUtil.isDryFarmland(level, maid, pos)
                && WateringTargetUtil.setMoist(level, pos)) {
            WateringCanCompat.consumeWater(can, maid);
            maid.m_6674_(InteractionHand.MAIN_HAND);
            maid.setSwingingArms(true);
            playSuccessEffects(level, pos, false);
            context.setCooldown(gameTime);
        } else if (MaidWateringConfig.AUTO_REFILL.get() && WateringCanCompat.isAllowedInDimension(level, can)
                && !WateringCanCompat.hasEnoughWater(can, MaidWateringConfig.CONSUME_WATER_PER_BLOCK.get())
                && WateringTargetUtil.isWaterSource(level, maid, pos)) {
            // Reached for a can short of the needed charges; one with enough is not topped up.
            WateringCanCompat.refill(can);
            maid.m_6674_(InteractionHand.MAIN_HAND);
            playSuccessEffects(level, pos, true);
            // A failed attempt sets no cooldown, so the move behavior may search again at once;
            // the target is cleared in every case.
            context.setCooldown(gameTime);
        }
        context.clearTarget(maid);
    }

    @Override
    protected void m_6732_(ServerLevel level, EntityMaid maid, long gameTime) {
        // Hands an auto-equipped can back if the behavior ends after the maid switched to another
        // task.
        context.returnCanIfTaskInactive(maid);
    }

    private static void playSuccessEffects(ServerLevel level, BlockPos pos, boolean refill) {
        // The refill flag only chooses between the two sound events; both cases place particles at
        // the top centre of the block.
        if (MaidWateringConfig.PLAY_SOUNDS.get()) {
            level.m_5594_(null, pos, refill ? SoundEvents.f_11781_ : SoundEvents.f_11778_,
                    SoundSource.BLOCKS, 0.65F, 1.0F);
        }
        if (MaidWateringConfig.SPAWN_PARTICLES.get()) {
            level.m_8767_(ParticleTypes.f_123769_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5,
                    6, 0.2, 0.1, 0.2, 0.02);
        }
    }

    @Override
    protected boolean m_6114_(ServerLevel level, EntityMaid maid) {
        // Repeats checkExtraStartConditions, including its possible backpack equip.
        return checkExtraStartConditions(level, maid);
    }
}
