// Stand-in for the maid mod's maid: a position, a main hand, a backpack, a task and a brain;
// walking is done at once.
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import com.github.tartaricacid.touhoulittlemaid.api.task.IMaidTask;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemStackHandler;

public final class EntityMaid {
    private final ServerLevel level;
    private final Brain<EntityMaid> brain = new Brain<>();
    private final LookControl lookControl = new LookControl();
    private final ItemStackHandler backpack = new ItemStackHandler(6);
    private ItemStack mainHand = ItemStack.EMPTY;
    private BlockPos standingOn;
    private IMaidTask task;
    private BlockPos restrictCenter;
    private int restrictRadius = -1;

    public EntityMaid(ServerLevel level, BlockPos standingOn) {
        this.level = level;
        this.standingOn = standingOn;
    }

    public BlockPos blockPosition() {
        return standingOn.m_7494_();
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public void setMainHandItem(ItemStack stack) {
        mainHand = stack;
    }

    public ItemStackHandler getAvailableBackpackInv() {
        return backpack;
    }

    public Level m_9236_() {
        return level;
    }

    public Brain<EntityMaid> m_6274_() {
        return brain;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public IMaidTask getTask() {
        return task;
    }

    public void setTask(IMaidTask task) {
        this.task = task;
        brain.setBehaviors(task.createBrainTasks(this));
    }

    public void restrictTo(BlockPos center, int radius) {
        restrictCenter = center;
        restrictRadius = radius;
    }

    public boolean m_21444_(BlockPos pos) {
        if (restrictRadius < 0) {
            return true;
        }
        return pos.distSqr(restrictCenter) < restrictRadius * restrictRadius;
    }

    public double m_20238_(Vec3 target) {
        double dx = standingOn.x() + 0.5 - target.x();
        double dy = standingOn.y() + 1.0 - target.y();
        double dz = standingOn.z() + 0.5 - target.z();
        return dx * dx + dy * dy + dz * dz;
    }

    /** The stand-in has no arm to swing. */
    public void m_6674_(InteractionHand hand) {
    }

    /** The stand-in has no pose to show. */
    public void setSwingingArms(boolean swinging) {
    }

    /**
     * Only the brain and the instant walk run here; in the maid mod the brain ticks from the mob's
     * server AI step, inside a tick that also runs movement and navigation.
     */
    public void tick() {
        brain.tick(level, this);
        // Walking stand-in: the maid arrives at once.
        brain.m_21952_(MemoryModuleType.f_26370_).ifPresent(target -> standingOn = target);
        brain.m_21936_(MemoryModuleType.f_26370_);
    }
}
