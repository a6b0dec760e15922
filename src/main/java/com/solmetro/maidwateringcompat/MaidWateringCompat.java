/*
 * Entry point for the mod: on construction it registers the COMMON config spec from
 * MaidWateringConfig, then registers this instance on the Forge event bus.
 */
package com.solmetro.maidwateringcompat;

import com.solmetro.maidwateringcompat.config.MaidWateringConfig;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(MaidWateringCompat.MOD_ID)
public final class MaidWateringCompat {
    public static final String MOD_ID = "maid_watering_compat";

    public MaidWateringCompat() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MaidWateringConfig.SPEC);
        MinecraftForge.EVENT_BUS.register(this);
    }

}
