// Stand-in for the game's one-shot behaviour: required memories, a start check, start and stop.
package net.minecraft.world.entity.ai.behavior;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

/**
 * Unlike the game's Behavior, this stub keeps no running status, end time or duration: tryStart
 * calls the start hook at once, and nothing ticks or times it afterwards.
 */
public abstract class Behavior<E> implements BehaviorControl<E> {
    private final Map<MemoryModuleType<?>, MemoryStatus> entryCondition;

    protected Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition) {
        this.entryCondition = entryCondition;
    }

    @Override
    public final boolean tryStart(Brain<?> brain, ServerLevel level, E entity, long gameTime) {
        for (Map.Entry<MemoryModuleType<?>, MemoryStatus> entry : entryCondition.entrySet()) {
            if (brain.m_21952_(entry.getKey()).isPresent() != (entry.getValue() == MemoryStatus.VALUE_PRESENT)) {
                return false;
            }
        }
        if (!m_6114_(level, entity)) {
            return false;
        }
        m_6735_(level, entity, gameTime);
        return true;
    }

    @Override
    public final void doStop(ServerLevel level, E entity, long gameTime) {
        m_6732_(level, entity, gameTime);
    }

    protected boolean m_6114_(ServerLevel level, E entity) {
        return true;
    }

    protected void m_6735_(ServerLevel level, E entity, long gameTime) {
    }

    protected void m_6732_(ServerLevel level, E entity, long gameTime) {
    }
}
