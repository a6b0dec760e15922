// Stand-in for the maid mod's task registry: tasks by uid.
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.api.task.IMaidTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public final class TaskManager {
    private final Map<ResourceLocation, IMaidTask> tasks = new HashMap<>();

    public void add(IMaidTask task) {
        tasks.put(task.getUid(), task);
    }

    public Optional<IMaidTask> findTask(ResourceLocation uid) {
        return Optional.ofNullable(tasks.get(uid));
    }
}
