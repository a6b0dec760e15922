/*
 * Pure boolean rules that decide whether a farmland block or a water source counts as a watering
 * target; callers supply every fact, so no world access happens here.
 */
package com.solmetro.maidwateringcompat.util;

public final class WateringTargetRules {
    private WateringTargetRules() {
    }

    public static boolean acceptsFarmland(boolean dryWaterable, boolean hasCropAbove, boolean requireCropAbove,
                                          boolean waterEmptyFarmland) {
        if (!dryWaterable) {
            return false;
        }
        // A crop above always qualifies, while bare farmland needs crops not required and
        // empty-farmland watering enabled, e.g. (true, false, false, true) gives true.
        return hasCropAbove || (!requireCropAbove && waterEmptyFarmland);
    }

    public static boolean acceptsWaterSource(boolean waterFluid, boolean chunkLoaded, boolean insideAllowedArea) {
        return waterFluid && chunkLoaded && insideAllowedArea;
    }
}
