/*
 * Plays out a full watering run: six farmland blocks in a row, a water source nearby, and a maid
 * with a partly used copper can in backpack slot 0. Level and maid are ticked together for 400
 * ticks, and each change in the can's damage is printed as it happens. Each block's moisture is
 * printed before and after the run, followed by where the can ended up and the sounds the level
 * recorded. The task has to be in the manager before setTask, because it is fetched by
 * WaterCropsTask.UID.
 */
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskManager;
import com.solmetro.maidwateringcompat.MaidWateringCompat;
import com.solmetro.maidwateringcompat.compat.LittleMaidExtensionEntry;
import com.solmetro.maidwateringcompat.task.WaterCropsTask;

import cool.bot.dewdropwateringcans.item.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

/**
 * Does the hosts' part, starting the mod as the loader does and adding its task as the maid mod
 * does, then lets a maid water a row of farmland with a can too small for it.
 */
public final class WaterCropsExample {
    private WaterCropsExample() {
    }

    public static void main(String[] args) {
        // Construction registers the mod's common config and its event listener, as
        // MaidWateringCompatTest checks; the instance itself is not kept.
        new MaidWateringCompat();
        TaskManager manager = new TaskManager();
        new LittleMaidExtensionEntry().addMaidTask(manager);

        ServerLevel level = new ServerLevel(
                new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "overworld")));
        List<BlockPos> row = new ArrayList<>();
        for (int x = 1; x <= 6; x++) {
            BlockPos pos = new BlockPos(x, 64, 0);
            row.add(pos);
            level.setBlock(pos, Blocks.FARMLAND.defaultBlockState());
            // x runs from 1 to 6, so wheat grows above x = 2, 4 and 6 and the odd blocks stay
            // bare, which the default config still waters.
            if (x % 2 == 0) {
                level.setBlock(pos.m_7494_(), Blocks.WHEAT.defaultBlockState());
            }
        }
        level.setBlock(new BlockPos(0, 64, 3), Blocks.WATER.defaultBlockState());
        ItemStack can = ModItems.COPPER_WATERING_CAN.get().m_7968_();
        // Four charges left for six blocks, so the maid has to refill on the way.
        can.m_41721_(can.m_41776_() - 4);
        EntityMaid maid = new EntityMaid(level, new BlockPos(0, 64, 0));
        maid.getAvailableBackpackInv().setStackInSlot(0, can);
        maid.setTask(manager.findTask(WaterCropsTask.UID).orElseThrow());

        row.forEach(pos -> System.out.println("before: farmland " + pos + " moisture " + level.m_8055_(pos).moisture()));
        System.out.println("can damage " + can.m_41773_() + " of " + can.m_41776_());
        int damage = can.m_41773_();
        for (int tick = 0; tick < 400; tick++) {
            level.tick();
            maid.tick();
            // Damage climbs as charges are spent, so a value lower than before is labelled a
            // refill; the stored damage is then updated so each change prints only once.
            if (can.m_41773_() != damage) {
                System.out.println("tick " + level.m_46467_() + ": can damage " + damage + " -> " + can.m_41773_()
                        + (can.m_41773_() < damage ? " (refilled)" : ""));
                damage = can.m_41773_();
            }
        }
        row.forEach(pos -> System.out.println("after: farmland " + pos + " moisture " + level.m_8055_(pos).moisture()));
        System.out.println("can ends in the " + (maid.m_21205_() == can ? "main hand" : "backpack"));
        level.sounds.forEach(sound -> System.out.println("sound " + sound.sound().location() + " at " + sound.pos()));
    }
}
