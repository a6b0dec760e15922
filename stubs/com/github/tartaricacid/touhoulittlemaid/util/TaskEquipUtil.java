// Stand-in for the maid mod's equip helper: swaps stacks between the backpack and the main hand.
package com.github.tartaricacid.touhoulittlemaid.util;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public final class TaskEquipUtil {
    private TaskEquipUtil() {
    }

    public static boolean tryEquipFromBackpack(EntityMaid maid, Predicate<ItemStack> filter) {
        ItemStackHandler backpack = maid.getAvailableBackpackInv();
        for (int slot = 0; slot < backpack.getSlots(); slot++) {
            ItemStack stack = backpack.getStackInSlot(slot);
            if (filter.test(stack)) {
                backpack.setStackInSlot(slot, maid.m_21205_());
                maid.setMainHandItem(stack);
                return true;
            }
        }
        return false;
    }

    public static boolean putMainHandBack(EntityMaid maid) {
        ItemStackHandler backpack = maid.getAvailableBackpackInv();
        for (int slot = 0; !maid.m_21205_().m_41619_() && slot < backpack.getSlots(); slot++) {
            if (backpack.getStackInSlot(slot).m_41619_()) {
                backpack.setStackInSlot(slot, maid.m_21205_());
                maid.setMainHandItem(ItemStack.EMPTY);
                return true;
            }
        }
        return false;
    }
}
