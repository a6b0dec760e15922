/*
 * Declares the mod's COMMON config, with every value under the water_crops section, built once in
 * the static initializer into SPEC, which the mod class registers. Callers read values through
 * get() at the time of use, so edits take effect on the next read, except IDLE_RETRY_TICKS, which
 * MaidWateringMoveBehavior reads once when it is constructed.
 */
package com.solmetro.maidwateringcompat.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class MaidWateringConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLED;
    public static final ForgeConfigSpec.BooleanValue AUTO_REFILL;
    public static final ForgeConfigSpec.IntValue REFILL_SEARCH_RADIUS;
    public static final ForgeConfigSpec.IntValue ACTION_COOLDOWN_TICKS;
    public static final ForgeConfigSpec.BooleanValue WATER_EMPTY_FARMLAND;
    public static final ForgeConfigSpec.BooleanValue REQUIRE_CROP_ABOVE;
    public static final ForgeConfigSpec.IntValue CONSUME_WATER_PER_BLOCK;
    public static final ForgeConfigSpec.BooleanValue PLAY_SOUNDS;
    public static final ForgeConfigSpec.BooleanValue SPAWN_PARTICLES;
    public static final ForgeConfigSpec.IntValue IDLE_RETRY_TICKS;
    public static final ForgeConfigSpec.IntValue RETURN_CAN_WHEN_IDLE_TICKS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // push and pop bracket every define, so the keys appear as water_crops.enabled and so on.
        builder.push("water_crops");

        ENABLED = builder.comment("Enable the Water Crops maid task.")
                .define("enabled", true);
        AUTO_REFILL = builder.comment("Let maids find and refill watering cans that run short of water.")
                .define("autoRefill", true);
        // MaidWateringMoveBehavior searches within the smaller of this radius and its superclass's
        // own horizontal range.
        REFILL_SEARCH_RADIUS = builder.comment("Maximum horizontal radius for refill searches.")
                .defineInRange("refillSearchRadius", 12, 1, 32);
        // 0 disables the cooldown, since isCoolingDown then never holds on the tick it was set.
        ACTION_COOLDOWN_TICKS = builder.comment("Cooldown after watering or refilling one target.")
                .defineInRange("actionCooldownTicks", 12, 0, 200);
        WATER_EMPTY_FARMLAND = builder.comment("Water dry farmland even when it has no crop above it.")
                .define("waterEmptyFarmland", true);
        REQUIRE_CROP_ABOVE = builder.comment("Restrict watering to farmland with a crop above it.")
                .define("requireCropAbove", false);
        // 0 lets a usable can water without losing damage, but an empty breakable can is still
        // refused, because WateringChargeRules returns -1 for it.
        CONSUME_WATER_PER_BLOCK = builder.comment("Water charges consumed after each successful block, from 0 to 16.")
                .defineInRange("consumeWaterPerBlock", 1, 0, 16);
        PLAY_SOUNDS = builder.comment("Play lightweight watering and refill sounds.")
                .define("playSounds", true);
        SPAWN_PARTICLES = builder.comment("Spawn a small server-side splash effect after success.")
                .define("spawnParticles", true);
        IDLE_RETRY_TICKS = builder.comment("Delay before searching again after no target exists.")
                .defineInRange("idleRetryTicks", 40, 1, 1200);
        // 0 returns an automatically equipped can on the first search that finds no target.
        RETURN_CAN_WHEN_IDLE_TICKS = builder.comment("Idle grace period before returning an automatically equipped can.")
                .defineInRange("returnCanWhenIdleTicks", 200, 0, 2400);

        builder.pop();
        SPEC = builder.build();
    }

    private MaidWateringConfig() {
    }
}
