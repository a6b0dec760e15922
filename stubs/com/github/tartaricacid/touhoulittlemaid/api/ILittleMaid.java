// Stand-in for the maid mod's extension interface.
package com.github.tartaricacid.touhoulittlemaid.api;

import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskManager;

public interface ILittleMaid {
    void addMaidTask(TaskManager manager);
}
