/*
 * Drives a maid through the Water Crops task in a small level, ticking level and maid together,
 * and reads the results from block moisture, the can's damage, her main hand, and the sounds and
 * particles the level records. The shared layout from farm has farmland with wheat at CROPPED and
 * bare farmland at BARE. The maid reaches any chosen block within the same tick, so timings depend
 * on search and cooldown alone. Config values are static, so a test that changes one restores its
 * default in finally.
 */
package com.solmetro.maidwateringcompat.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskManager;
import com.solmetro.maidwateringcompat.compat.LittleMaidExtensionEntry;
import com.solmetro.maidwateringcompat.config.MaidWateringConfig;

import cool.bot.dewdropwateringcans.Config;
import cool.bot.dewdropwateringcans.item.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

/**
 * A maid on the Water Crops task in a small level, ticked as the game ticks her.
 */
class MaidAtWorkTest {
    private static final ResourceKey<Level> OVERWORLD =
            new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "overworld"));
    /**
     * The maid starts on (0, 64, 0) and searches from one block above it, which puts CROPPED at
     * squared distance 5 and BARE at 10, so a nearest-first search reaches CROPPED first.
     */
    private static final BlockPos CROPPED = new BlockPos(2, 64, 0);
    private static final BlockPos BARE = new BlockPos(-3, 64, 0);

    private static ServerLevel farm(ResourceKey<Level> dimension) {
        ServerLevel level = new ServerLevel(dimension);
        level.setBlock(CROPPED, Blocks.FARMLAND.defaultBlockState());
        level.setBlock(CROPPED.m_7494_(), Blocks.WHEAT.defaultBlockState());
        level.setBlock(BARE, Blocks.FARMLAND.defaultBlockState());
        return level;
    }

    private static EntityMaid maidWith(ServerLevel level, ItemStack can) {
        TaskManager manager = new TaskManager();
        new LittleMaidExtensionEntry().addMaidTask(manager);
        EntityMaid maid = new EntityMaid(level, new BlockPos(0, 64, 0));
        maid.getAvailableBackpackInv().setStackInSlot(0, can);
        maid.setTask(manager.findTask(WaterCropsTask.UID).orElseThrow());
        return maid;
    }

    private static void tick(ServerLevel level, EntityMaid maid, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
            maid.tick();
        }
    }

    private static int moisture(ServerLevel level, BlockPos pos) {
        return level.m_8055_(pos).moisture();
    }

    /**
     * Runs the Nether case for 40 ticks in the f_46429_ dimension and returns CROPPED's moisture:
     * 7 if the can watered it, or its starting 0 if the can was refused.
     */
    private static int wateredAfter(ItemStack can) {
        ServerLevel level = farm(Level.f_46429_);
        tick(level, maidWith(level, can), 40);
        return moisture(level, CROPPED);
    }

    @Test
    void watersEachDryFarmlandAfterTheCooldown() {
        ServerLevel level = farm(OVERWORLD);
        ItemStack can = ModItems.COPPER_WATERING_CAN.get().m_7968_();
        EntityMaid maid = maidWith(level, can);
        // At three charges per block, two blocks use 6 of the copper can's 16 charges, which is
        // the damage asserted below.
        MaidWateringConfig.CONSUME_WATER_PER_BLOCK.set(3);
        try {
            long croppedAt = -1;
            long bareAt = -1;
            for (int i = 0; i < 60; i++) {
                tick(level, maid, 1);
                // Each time stamp is taken only the first time its block reads moisture 7, so
                // later ticks cannot overwrite it; -1 means not watered yet.
                croppedAt = croppedAt < 0 && moisture(level, CROPPED) == 7 ? level.m_46467_() : croppedAt;
                bareAt = bareAt < 0 && moisture(level, BARE) == 7 ? level.m_46467_() : bareAt;
            }
            // The test requires the bare block to be watered at least one cooldown (12 ticks by
            // default) after the cropped one.
            assertTrue(croppedAt > 0 && bareAt - croppedAt >= MaidWateringConfig.ACTION_COOLDOWN_TICKS.get());
            assertEquals(6, can.m_41773_());
            assertEquals(List.of(new Level.PlayedSound(CROPPED, SoundEvents.f_11778_),
                    new Level.PlayedSound(BARE, SoundEvents.f_11778_)), level.sounds);
            // One splash particle is expected for each of the two watered blocks.
            assertEquals(2, level.particles.stream().filter(p -> p.particle().equals(ParticleTypes.f_123769_)).count());
        } finally {
            MaidWateringConfig.CONSUME_WATER_PER_BLOCK.set(1);
        }

        ServerLevel cropsOnly = farm(OVERWORLD);
        // With a crop required above, only CROPPED qualifies, so BARE must stay at moisture 0
        // after 60 ticks.
        MaidWateringConfig.REQUIRE_CROP_ABOVE.set(true);
        try {
            tick(cropsOnly, maidWith(cropsOnly, ModItems.COPPER_WATERING_CAN.get().m_7968_()), 60);
        } finally {
            MaidWateringConfig.REQUIRE_CROP_ABOVE.set(false);
        }
        assertEquals(7, moisture(cropsOnly, CROPPED));
        assertEquals(0, moisture(cropsOnly, BARE));

        // 0 charges per block is in the config's range: the maid waters and the can stays full.
        ServerLevel free = farm(OVERWORLD);
        ItemStack fullCan = ModItems.COPPER_WATERING_CAN.get().m_7968_();
        MaidWateringConfig.CONSUME_WATER_PER_BLOCK.set(0);
        try {
            tick(free, maidWith(free, fullCan), 20);
        } finally {
            MaidWateringConfig.CONSUME_WATER_PER_BLOCK.set(1);
        }
        assertEquals(7, moisture(free, CROPPED));
        assertEquals(0, fullCan.m_41773_());
    }

    @Test
    void refillsAnEmptyCanAtWaterOnlyWithAutoRefill() {
        // Both runs start with an empty can (damage equal to capacity), water at (5, 64, 3) and no
        // farmland. With auto refill on, the can ends at damage 0 and one refill sound is played
        // at the source; with it off, the damage is unchanged and no sound is recorded.
        for (boolean autoRefill : new boolean[] {true, false}) {
            ServerLevel level = new ServerLevel(OVERWORLD);
            level.setBlock(new BlockPos(5, 64, 3), Blocks.WATER.defaultBlockState());
            ItemStack can = ModItems.COPPER_WATERING_CAN.get().m_7968_();
            can.m_41721_(can.m_41776_());
            MaidWateringConfig.AUTO_REFILL.set(autoRefill);
            try {
                tick(level, maidWith(level, can), 20);
            } finally {
                MaidWateringConfig.AUTO_REFILL.set(true);
            }
            assertEquals(autoRefill ? 0 : can.m_41776_(), can.m_41773_());
            assertEquals(autoRefill ? List.of(new Level.PlayedSound(new BlockPos(5, 64, 3), SoundEvents.f_11781_))
                    : List.of(), level.sounds);
        }

        // Two charges left when a block takes three: the can is short of water and is refilled.
        ServerLevel level = new ServerLevel(OVERWORLD);
        level.setBlock(new BlockPos(5, 64, 3), Blocks.WATER.defaultBlockState());
        ItemStack can = ModItems.COPPER_WATERING_CAN.get().m_7968_();
        // Capacity minus 2 leaves two charges, one fewer than the three a block takes here, so the
        // can is expected to be refilled even though it is not empty.
        can.m_41721_(can.m_41776_() - 2);
        MaidWateringConfig.CONSUME_WATER_PER_BLOCK.set(3);
        try {
            tick(level, maidWith(level, can), 20);
        } finally {
            MaidWateringConfig.CONSUME_WATER_PER_BLOCK.set(1);
        }
        assertEquals(0, can.m_41773_());
    }

    @Test
    void equipsTheCanAndPutsItBackWhenIdle() {
        ServerLevel level = new ServerLevel(OVERWORLD);
        level.setBlock(CROPPED, Blocks.FARMLAND.defaultBlockState());
        ItemStack can = ModItems.COPPER_WATERING_CAN.get().m_7968_();
        EntityMaid maid = maidWith(level, can);

        // One tick is enough to move the can from backpack slot 0 into the main hand, which leaves
        // that slot empty.
        tick(level, maid, 1);
        assertSame(can, maid.m_21205_());
        assertTrue(maid.getAvailableBackpackInv().getStackInSlot(0).m_41619_());
        // Watered at once, then idle; the can stays in hand until the grace period is over.
        tick(level, maid, MaidWateringConfig.RETURN_CAN_WHEN_IDLE_TICKS.get() - 10);
        assertSame(can, maid.m_21205_());
        // A further 100 ticks passes the return period, so the hand must be empty and the same can
        // object must be back in slot 0, the slot that was freed when it was equipped.
        tick(level, maid, 100);
        assertTrue(maid.m_21205_().m_41619_());
        assertSame(can, maid.getAvailableBackpackInv().getStackInSlot(0));
    }

    @Test
    void inTheNetherOnlyAnAllowedCanWaters() {
        // With Config.allowNether false, the copper can leaves the farmland dry, the netherite can
        // waters while allowNetheriteCanAnyways is true, and it stops watering once that flag is
        // cleared.
        assertEquals(0, wateredAfter(ModItems.COPPER_WATERING_CAN.get().m_7968_()));
        assertEquals(7, wateredAfter(ModItems.NETHERITE_WATERING_CAN.get().m_7968_()));
        Config.allowNetheriteCanAnyways = false;
        try {
            assertEquals(0, wateredAfter(ModItems.NETHERITE_WATERING_CAN.get().m_7968_()));
        } finally {
            Config.allowNetheriteCanAnyways = true;
        }
    }
}
