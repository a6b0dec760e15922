/*
 * Plugs the Water Crops task into the maid mod's extension hook by adding one new WaterCropsTask
 * to the TaskManager it receives.
 */
package com.solmetro.maidwateringcompat.compat;

import com.github.tartaricacid.touhoulittlemaid.api.ILittleMaid;
import com.github.tartaricacid.touhoulittlemaid.api.LittleMaidExtension;
import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskManager;
import com.solmetro.maidwateringcompat.task.WaterCropsTask;

@LittleMaidExtension
public final class LittleMaidExtensionEntry implements ILittleMaid {
    @Override
    public void addMaidTask(TaskManager manager) {
        manager.add(new WaterCropsTask());
    }
}
