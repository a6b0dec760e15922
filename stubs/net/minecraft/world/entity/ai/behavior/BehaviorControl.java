// Stand-in for the game's behaviour interface, as the brain stand-in runs it.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.Brain;

public interface BehaviorControl<E> {
    /** Starts when the brain holds the required memories and the start check passes. */
    boolean tryStart(Brain<?> brain, ServerLevel level, E entity, long gameTime);

    void doStop(ServerLevel level, E entity, long gameTime);
}
