// Stand-in for the game's brain: memories and behaviours run once a tick in priority order.
package net.minecraft.world.entity.ai;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public final class Brain<E> {
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
    private final List<Pair<Integer, BehaviorControl<? super E>>> behaviors = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <U> Optional<U> m_21952_(MemoryModuleType<U> type) {
        // A memory type that was never set gives an empty Optional here, where the game's brain
        // throws for a memory type it was not built with.
        return Optional.ofNullable((U) memories.get(type));
    }

    public void m_21936_(MemoryModuleType<?> type) {
        memories.remove(type);
    }

    public <U> void setMemory(MemoryModuleType<U> type, U value) {
        memories.put(type, value);
    }

    public void setBehaviors(List<Pair<Integer, BehaviorControl<? super E>>> behaviors) {
        this.behaviors.clear();
        this.behaviors.addAll(behaviors);
        this.behaviors.sort(Comparator.comparing(Pair::getFirst));
    }

    public void tick(ServerLevel level, E entity) {
        // Start each behaviour that may start, in priority order; then stop them all, since none
        // of these keeps running.
        long gameTime = level.m_46467_();
        List<BehaviorControl<? super E>> started = new ArrayList<>();
        for (Pair<Integer, BehaviorControl<? super E>> behavior : behaviors) {
            if (behavior.getSecond().tryStart(this, level, entity, gameTime)) {
                started.add(behavior.getSecond());
            }
        }
        started.forEach(behavior -> behavior.doStop(level, entity, gameTime));
    }
}
