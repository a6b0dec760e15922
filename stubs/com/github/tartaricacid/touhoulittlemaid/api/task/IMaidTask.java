// Stand-in for the maid mod's task interface.
package com.github.tartaricacid.touhoulittlemaid.api.task;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.item.ItemStack;

/**
 * Each method here is abstract; the maid mod's interface gives isEnable a default body.
 */
public interface IMaidTask {
    ResourceLocation getUid();

    ItemStack getIcon();

    SoundEvent getAmbientSound(EntityMaid maid);

    List<Pair<Integer, BehaviorControl<? super EntityMaid>>> createBrainTasks(EntityMaid maid);

    boolean isEnable(EntityMaid maid);

    List<Pair<String, Predicate<EntityMaid>>> getConditionDescription(EntityMaid maid);

    FunctionCallSwitchResult onFunctionCallSwitch(EntityMaid maid);

    String getMaidActionSummary();
}
