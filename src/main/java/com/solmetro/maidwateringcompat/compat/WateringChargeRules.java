/*
 * Pure integer rules for watering-can charges: damage counts used charges out of maxDamage, and -1
 * marks a refused request.
 */
package com.solmetro.maidwateringcompat.compat;

public final class WateringChargeRules {
    private WateringChargeRules() {
    }

    public static boolean isEmpty(int damage, int maxDamage) {
        return maxDamage <= 0 || damage >= maxDamage;
    }

    public static boolean isUsable(int damage, int maxDamage, boolean unbreakable) {
        return unbreakable || !isEmpty(damage, maxDamage);
    }

    public static int nextDamage(int damage, int maxDamage, int charges, boolean unbreakable) {
        if (charges < 0 || !isUsable(damage, maxDamage, unbreakable)) {
            return -1;
        }
        if (unbreakable) {
            return Math.max(0, damage);
        }

        int currentDamage = Math.max(0, damage);
        // Headroom is maxDamage minus current damage: damage 3 of 10 leaves 7, so 4 charges give 7
        // while 8 give -1.
        if (charges > maxDamage - currentDamage) {
            return -1;
        }
        return currentDamage + charges;
    }
}
