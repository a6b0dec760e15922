// Stand-in for the game's server level: a Level that also keeps the particles it sends.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public final class ServerLevel extends Level {
    /** Particles as they were sent: which, where and how many. */
    public record SentParticles(ResourceLocation particle, double x, double y, double z, int count) {
    }

    public final List<SentParticles> particles = new ArrayList<>();

    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension);
    }

    public int m_8767_(ResourceLocation particle, double x, double y, double z, int count,
                       double dx, double dy, double dz, double speed) {
        particles.add(new SentParticles(particle, x, y, z, count));
        return count;
    }
}
