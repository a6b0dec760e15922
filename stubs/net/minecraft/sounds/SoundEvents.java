// Stand-in for the game's sound list: the two bucket sounds.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11778_ = sound("item.bucket.empty");
    public static final SoundEvent f_11781_ = sound("item.bucket.fill");

    private SoundEvents() {
    }

    private static SoundEvent sound(String path) {
        return new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }
}
