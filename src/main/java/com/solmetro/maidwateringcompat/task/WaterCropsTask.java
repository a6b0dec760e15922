/*
 * Defines the Water Crops maid task: its id, its icon, the requirement that the maid holds or
 * carries a watering can, and the brain behaviors it runs. Each brain gets a move behavior and an
 * action behavior joined by one TaskContext. That context holds the current candidate, the tick
 * when the cooldown ends, whether this task equipped the can itself, and when searching went idle.
 * The move behavior updates the candidate and idle state, the action behavior clears targets and
 * sets the cooldown, and both may return the can after the maid leaves this task.
 */
package com.solmetro.maidwateringcompat.task;

import com.github.tartaricacid.touhoulittlemaid.api.task.FunctionCallSwitchResult;
import com.github.tartaricacid.touhoulittlemaid.api.task.IMaidTask;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.init.InitEntities;
import com.solmetro.maidwateringcompat.MaidWateringCompat;
import com.solmetro.maidwateringcompat.compat.WateringCanCompat;
import com.solmetro.maidwateringcompat.config.MaidWateringConfig;
import com.mojang.datafixers.util.Pair;

import cool.bot.dewdropwateringcans.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.item.ItemStack;

public final class WaterCropsTask implements IMaidTask {
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath(
            MaidWateringCompat.MOD_ID, "water_crops");

    private static final ItemStack ICON = ModItems.COPPER_WATERING_CAN.get().m_7968_();

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public ItemStack getIcon() {
        // ICON is one shared static stack, so callers get ICON.m_41777_() rather than that
        // instance.
        return ICON.m_41777_();
    }

    @Override
    public SoundEvent getAmbientSound(EntityMaid maid) {
        return null;
    }

    @Override
    public List<Pair<Integer, BehaviorControl<? super EntityMaid>>> createBrainTasks(EntityMaid maid) {
        // A fresh context per call keeps cooldown and auto-equip state separate between the brains
        // of different maids.
        TaskContext context = new TaskContext();
        return new ArrayList<>(List.of(
                Pair.of(5, new MaidWateringMoveBehavior(context)),
                Pair.of(6, new MaidWateringActionBehavior(context))
        ));
    }

    @Override
    public boolean isEnable(EntityMaid maid) {
        return MaidWateringConfig.ENABLED.get();
    }

    @Override
    public List<Pair<String, Predicate<EntityMaid>>> getConditionDescription(EntityMaid maid) {
        return List.of(Pair.of("has_watering_can", WateringCanCompat::hasWateringCan));
    }

    @Override
    public FunctionCallSwitchResult onFunctionCallSwitch(EntityMaid maid) {
        // Passes while a can is in the main hand or any backpack slot, and otherwise reports
        // MISSING_REQUIRED_ITEM.
        return WateringCanCompat.hasWateringCan(maid)
                ? FunctionCallSwitchResult.NO_CHANGE
                : FunctionCallSwitchResult.MISSING_REQUIRED_ITEM;
    }

    @Override
    public String getMaidActionSummary() {
        return "Water Crops";
    }

    static final class TaskContext {
        /**
         * Null whenever no candidate is held, as after beginSearch or clearTarget.
         */
        private BlockPos candidate;
        private BlockTarget target = BlockTarget.NONE;
        /**
         * Starts at 0, so for a non-negative game time the first check never counts as cooling
         * down.
         */
        private long cooldownUntil;
        /**
         * Set only when ensureCan moves a can from the backpack, so a can placed in the hand by
         * other means is never returned by this context.
         */
        private boolean automaticallyEquipped;
        /**
         * -1 means not idle; otherwise it holds the game time of the first search that found no
         * target.
         */
        private long idleSince = -1;

        BlockTarget target() {
            return target;
        }

        void setCandidate(BlockPos candidate, BlockTarget target) {
            this.candidate = candidate.m_7949_();
            this.target = target;
        }

        void beginSearch() {
            this.candidate = null;
            this.target = BlockTarget.NONE;
        }

        void recordSearchResult(EntityMaid maid, long gameTime) {
            if (maid.m_6274_().m_21952_(InitEntities.TARGET_POS.get()).isPresent()) {
                idleSince = -1;
                return;
            }
            if (idleSince < 0) {
                idleSince = gameTime;
            }

            int returnAfter = MaidWateringConfig.RETURN_CAN_WHEN_IDLE_TICKS.get();
            // For an auto-equipped can with returnCanWhenIdleTicks 200 and idleSince 1000, a
            // search at tick 1150 keeps the can and one at 1200 returns it.
            if (automaticallyEquipped && gameTime - idleSince >= returnAfter) {
                WateringCanCompat.returnEquippedCan(maid);
                automaticallyEquipped = false;
            }
        }

        BlockPos candidate() {
            return candidate;
        }

        boolean isCoolingDown(long gameTime) {
            // With actionCooldownTicks 12 set at tick 500, ticks up to 511 are cooling down and
            // 512 is free.
            return gameTime < cooldownUntil;
        }

        void setCooldown(long gameTime) {
            cooldownUntil = gameTime + MaidWateringConfig.ACTION_COOLDOWN_TICKS.get();
        }

        boolean ensureCan(EntityMaid maid) {
            if (WateringCanCompat.isWateringCan(maid.m_21205_())) {
                return true;
            }
            if (!WateringCanCompat.hasWateringCan(maid)) {
                return false;
            }
            boolean equipped = WateringCanCompat.equipFromBackpack(maid);
            // The or-assignment keeps the flag once it is set, so a later failed equip cannot
            // clear it.
            automaticallyEquipped |= equipped;
            // True only when the backpack equip succeeded and a can now fills the main hand.
            return equipped && WateringCanCompat.isWateringCan(maid.m_21205_());
        }

        void clearTarget(EntityMaid maid) {
            maid.m_6274_().m_21936_(InitEntities.TARGET_POS.get());
            // Called after every action attempt; the action behavior needs TARGET_POS present, so
            // it cannot start again until that memory is set anew.
            maid.m_6274_().m_21936_(MemoryModuleType.f_26370_);
            target = BlockTarget.NONE;
            candidate = null;
        }

        void returnCanIfTaskInactive(EntityMaid maid) {
            // A can still in use for this task stays equipped; only leaving the task triggers the
            // return.
            if (automaticallyEquipped && (maid.getTask() == null || !UID.equals(maid.getTask().getUid()))) {
                WateringCanCompat.returnEquippedCan(maid);
                automaticallyEquipped = false;
            }
        }
    }

    enum BlockTarget {
        NONE,
        DRY_FARMLAND,
        WATER_SOURCE
    }
}
