// Stand-in for the game's particle types: a particle is known by its id.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final ResourceLocation f_123769_ = ResourceLocation.fromNamespaceAndPath("minecraft", "splash");

    private ParticleTypes() {
    }
}
