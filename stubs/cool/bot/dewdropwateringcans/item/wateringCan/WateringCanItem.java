// Stand-in for the watering-can mod's can: its max damage is its capacity, damage the charges used.
package cool.bot.dewdropwateringcans.item.wateringCan;

import net.minecraft.world.item.Item;

public final class WateringCanItem extends Item {
    public WateringCanItem(int capacity) {
        super(capacity);
    }
}
