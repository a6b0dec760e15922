/*
 * Exercises the rules under watering and refilling. WateringCanCompat spends a can's charges,
 * counted as item damage up to the can's maximum. WateringTargetRules decides which flag
 * combinations make farmland or a water source a target.
 */
package com.solmetro.maidwateringcompat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solmetro.maidwateringcompat.compat.WateringCanCompat;
import com.solmetro.maidwateringcompat.util.WateringTargetRules;

import cool.bot.dewdropwateringcans.item.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/**
 * The charge and target rules that watering and refilling rest on.
 */
class RulesTest {
    @Test
    void chargesEmptyTheCanExactlyAndNoFurther() {
        ServerLevel level = new ServerLevel(null);
        ItemStack can = ModItems.COPPER_WATERING_CAN.get().m_7968_();
        int capacity = can.m_41776_();

        // Spending zero charges succeeds and leaves a fresh can at damage 0.
        assertTrue(WateringCanCompat.consumeWater(can, level, 0));
        assertEquals(0, can.m_41773_());
        // Damage at capacity minus 6 (10 for the copper can's 16) leaves six charges: asking for 7
        // fails without changing the damage, and asking for exactly 6 brings the damage to
        // capacity.
        can.m_41721_(capacity - 6);
        assertFalse(WateringCanCompat.hasEnoughWater(can, 7));
        assertFalse(WateringCanCompat.consumeWater(can, level, 7));
        assertEquals(capacity - 6, can.m_41773_());
        assertTrue(WateringCanCompat.consumeWater(can, level, 6));
        assertEquals(capacity, can.m_41773_());
        assertTrue(WateringCanCompat.isEmpty(can));

        // An unbreakable can waters even when empty and keeps its damage.
        CompoundTag tag = new CompoundTag();
        tag.putBoolean("Unbreakable", true);
        can.setTag(tag);
        assertTrue(WateringCanCompat.consumeWater(can, level, 3));
        assertEquals(capacity, can.m_41773_());
    }

    @Test
    void targetsFollowCropAndAreaRules() {
        // These five flag combinations fix the farmland rule; any change to acceptsFarmland must
        // keep each of these results.
        assertTrue(WateringTargetRules.acceptsFarmland(true, true, true, false));
        assertTrue(WateringTargetRules.acceptsFarmland(true, false, false, true));
        assertFalse(WateringTargetRules.acceptsFarmland(true, false, true, true));
        assertFalse(WateringTargetRules.acceptsFarmland(true, false, false, false));
        assertFalse(WateringTargetRules.acceptsFarmland(false, true, false, true));

        // Only the third flag differs between these two calls, and clearing it alone turns the
        // answer false.
        assertTrue(WateringTargetRules.acceptsWaterSource(true, true, true));
        assertFalse(WateringTargetRules.acceptsWaterSource(true, true, false));
    }
}
