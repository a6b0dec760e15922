/*
 * Checks how the mod meets its hosts. Constructing the mod must register its common config spec
 * and put the mod on the Forge event bus. The extension entry must add a task the maid mod can
 * find by uid, and that task must report its icon, summary, enable switch and its need for a can.
 * Each test gets a fresh TaskManager through addedTask, but the config values are static and
 * shared, so a test that changes one restores it in a finally block.
 */
package com.solmetro.maidwateringcompat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.tartaricacid.touhoulittlemaid.api.task.FunctionCallSwitchResult;
import com.github.tartaricacid.touhoulittlemaid.api.task.IMaidTask;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskManager;
import com.solmetro.maidwateringcompat.compat.LittleMaidExtensionEntry;
import com.solmetro.maidwateringcompat.config.MaidWateringConfig;

import cool.bot.dewdropwateringcans.item.ModItems;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.Test;

/**
 * The mod's start and its task as the loader and the maid mod join them.
 */
class MaidWateringCompatTest {
    /**
     * Adds the task as the maid mod would, through the extension entry, then fetches it by the uid
     * maid_watering_compat:water_crops; orElseThrow fails the test if nothing was added under that
     * id.
     */
    private static IMaidTask addedTask() {
        TaskManager manager = new TaskManager();
        new LittleMaidExtensionEntry().addMaidTask(manager);
        return manager.findTask(ResourceLocation.fromNamespaceAndPath("maid_watering_compat", "water_crops"))
                .orElseThrow();
    }

    @Test
    void constructionRegistersCommonConfigAndMod() {
        MaidWateringCompat mod = new MaidWateringCompat();

        assertSame(MaidWateringConfig.SPEC, ModLoadingContext.get().getConfig(ModConfig.Type.COMMON));
        assertTrue(MinecraftForge.EVENT_BUS.listeners.contains(mod));
        assertEquals("water_crops.enabled", String.join(".", MaidWateringConfig.ENABLED.getPath()));
        // The eleven values are listed in the same order as their defaults below, so index i pairs
        // each value with its expected default; adding a config value means extending both lists
        // in step.
        List<ForgeConfigSpec.ConfigValue<?>> values = List.of(MaidWateringConfig.ENABLED,
                MaidWateringConfig.AUTO_REFILL, MaidWateringConfig.REFILL_SEARCH_RADIUS,
                MaidWateringConfig.ACTION_COOLDOWN_TICKS, MaidWateringConfig.WATER_EMPTY_FARMLAND,
                MaidWateringConfig.REQUIRE_CROP_ABOVE, MaidWateringConfig.CONSUME_WATER_PER_BLOCK,
                MaidWateringConfig.PLAY_SOUNDS, MaidWateringConfig.SPAWN_PARTICLES,
                MaidWateringConfig.IDLE_RETRY_TICKS, MaidWateringConfig.RETURN_CAN_WHEN_IDLE_TICKS);
        List<Object> defaults = List.of(true, true, 12, 12, true, false, 1, true, true, 40, 200);
        for (int i = 0; i < values.size(); i++) {
            // Every value must sit under the water_crops section, the first element of its path.
            assertEquals("water_crops", values.get(i).getPath().get(0));
            assertEquals(defaults.get(i), values.get(i).get());
        }
    }

    @Test
    void extensionAddsWaterCropsTask() {
        IMaidTask task = addedTask();
        EntityMaid maid = new EntityMaid(new ServerLevel(null), new BlockPos(0, 64, 0));

        assertSame(ModItems.COPPER_WATERING_CAN.get(), task.getIcon().m_41720_());
        assertEquals("Water Crops", task.getMaidActionSummary());
        assertTrue(task.isEnable(maid));
        // ENABLED is static state shared by all tests, so it is set back to true in finally, or
        // later tests would see the task disabled.
        MaidWateringConfig.ENABLED.set(false);
        try {
            assertFalse(task.isEnable(maid));
        } finally {
            MaidWateringConfig.ENABLED.set(true);
        }
    }

    @Test
    void taskSwitchNeedsCanInHandOrBackpack() {
        IMaidTask task = addedTask();
        EntityMaid maid = new EntityMaid(new ServerLevel(null), new BlockPos(0, 64, 0));
        // The can check is the first condition the task describes; its predicate is kept so the
        // same maid can be tested again after each backpack change.
        Predicate<EntityMaid> hasCan = task.getConditionDescription(maid).get(0).getSecond();
        assertEquals("has_watering_can", task.getConditionDescription(maid).get(0).getFirst());

        // Another damageable item is no can.
        maid.getAvailableBackpackInv().setStackInSlot(0, new Item(16).m_7968_());
        // The plain item has the same 16 as the copper can, so only the item's type tells them
        // apart; switching therefore reports the required item as missing.
        assertEquals(FunctionCallSwitchResult.MISSING_REQUIRED_ITEM, task.onFunctionCallSwitch(maid));
        assertFalse(hasCan.test(maid));

        // The can goes into slot 4, behind the other item in slot 0, so the check must look
        // through the backpack and not just its first slot.
        maid.getAvailableBackpackInv().setStackInSlot(4, ModItems.COPPER_WATERING_CAN.get().m_7968_());
        assertEquals(FunctionCallSwitchResult.NO_CHANGE, task.onFunctionCallSwitch(maid));
        assertTrue(hasCan.test(maid));
    }
}
