/*
 * Adapts watering-can stacks and maids to the charge arithmetic in WateringChargeRules, feeding
 * the stack's two values in as damage and maxDamage, so lower damage means more water. It also
 * finds a can in the main hand or backpack, moves it in and out of the main hand through
 * TaskEquipUtil, and limits use by dimension. The task behaviors call these helpers on every
 * check, search and action.
 */
package com.solmetro.maidwateringcompat.compat;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.util.TaskEquipUtil;
import com.solmetro.maidwateringcompat.config.MaidWateringConfig;

import cool.bot.dewdropwateringcans.Config;
import cool.bot.dewdropwateringcans.item.ModItems;
import cool.bot.dewdropwateringcans.item.wateringCan.WateringCanItem;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandler;

public final class WateringCanCompat {
    private WateringCanCompat() {
    }

    public static boolean isWateringCan(ItemStack stack) {
        return !stack.m_41619_() && stack.m_41720_() instanceof WateringCanItem;
    }

    public static boolean isUnbreakable(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128471_("Unbreakable");
    }

    public static boolean isEmpty(ItemStack stack) {
        // Any stack that is not a watering can counts as empty here, so callers get true rather
        // than a failure for other items.
        return !isWateringCan(stack) || WateringChargeRules.isEmpty(stack.m_41773_(), stack.m_41776_());
    }

    public static boolean isUsable(ItemStack stack) {
        return isWateringCan(stack) && WateringChargeRules.isUsable(
                stack.m_41773_(), stack.m_41776_(), isUnbreakable(stack));
    }

    /**
     * Damage 9 of 10 passes for 1 charge but fails for 2; an unbreakable can passes whenever it is
     * usable.
     */
    public static boolean hasEnoughWater(ItemStack stack, int charges) {
        return isWateringCan(stack) && WateringChargeRules.nextDamage(
                stack.m_41773_(), stack.m_41776_(), charges, isUnbreakable(stack)) >= 0;
    }

    public static boolean isAllowedInDimension(ServerLevel level, ItemStack stack) {
        // Every dimension other than Level.f_46429_ allows any can; only that one consults the two
        // Config flags.
        if (!level.m_46472_().equals(Level.f_46429_)) {
            return true;
        }

        // && binds tighter than ||, so allowNether alone admits any can, while
        // allowNetheriteCanAnyways only admits NETHERITE_WATERING_CAN.
        return Config.allowNether
                || Config.allowNetheriteCanAnyways && stack.m_41720_() == ModItems.NETHERITE_WATERING_CAN.get();
    }

    /**
     * Consume water charges (item damage). Returns true if charges were successfully consumed.
     */
    public static boolean consumeWater(ItemStack stack, ServerLevel level, int charges) {
        // Negative charge requests fail without touching the stack; 0 waters for free.
        if (!isWateringCan(stack) || charges < 0) {
            return false;
        }

        // A breakable can that is already empty yields -1 here even for zero charges, so the call
        // fails and the stack is left unchanged.
        int nextDamage = WateringChargeRules.nextDamage(
                stack.m_41773_(), stack.m_41776_(), charges, isUnbreakable(stack));
        if (nextDamage < 0) {
            return false;
        }

        if (!isUnbreakable(stack)) {
            stack.m_41721_(nextDamage);
        }
        return true;
    }

    public static boolean consumeWater(ItemStack stack, EntityMaid maid) {
        // Only spends water on a ServerLevel, using the configured per-block charge count; the
        // result says whether the charge was taken.
        return maid.m_9236_() instanceof ServerLevel level
                && consumeWater(stack, level, MaidWateringConfig.CONSUME_WATER_PER_BLOCK.get());
    }

    public static void refill(ItemStack stack) {
        if (isWateringCan(stack)) {
            // Writes damage 0 through the same setter consumeWater uses, leaving the full
            // maxDamage of charges available.
            stack.m_41721_(0);
        }
    }

    public static Optional<ItemStack> findWateringCan(EntityMaid maid) {
        // The main hand wins, so a held can is reported even when others sit in the backpack.
        ItemStack main = maid.m_21205_();
        if (isWateringCan(main)) {
            return Optional.of(main);
        }
        return findInHandler(maid.getAvailableBackpackInv());
    }

    public static boolean hasWateringCan(EntityMaid maid) {
        return findWateringCan(maid).isPresent();
    }

    public static boolean equipFromBackpack(EntityMaid maid) {
        // Returns false when a can already fills the main hand, so the caller does not treat it as
        // newly equipped.
        if (isWateringCan(maid.m_21205_())) {
            return false;
        }
        return TaskEquipUtil.tryEquipFromBackpack(maid, WateringCanCompat::isWateringCan);
    }

    public static boolean returnEquippedCan(EntityMaid maid) {
        return TaskEquipUtil.putMainHandBack(maid);
    }

    public static boolean isWaterSource(ServerLevel level, BlockPos pos) {
        // m_46805_ is checked first so the fluid is only read when it holds; the fluid must match
        // FluidTags.f_13131_.
        return level.m_46805_(pos) && level.m_8055_(pos).m_60819_().m_205070_(FluidTags.f_13131_);
    }

    private static Optional<ItemStack> findInHandler(IItemHandler handler) {
        // Slots are scanned from 0 upward, so the lowest slot holding a can wins.
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack stack = handler.getStackInSlot(slot);
            if (isWateringCan(stack)) {
                return Optional.of(stack);
            }
        }
        return Optional.empty();
    }
}
