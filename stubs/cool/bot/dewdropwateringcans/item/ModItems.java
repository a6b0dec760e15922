// Stand-in for the watering-can mod's registered items: the copper and the netherite can.
package cool.bot.dewdropwateringcans.item;

import com.google.common.base.Suppliers;

import cool.bot.dewdropwateringcans.item.wateringCan.WateringCanItem;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public final class ModItems {
    public static final Supplier<Item> COPPER_WATERING_CAN = Suppliers.ofInstance(new WateringCanItem(16));
    public static final Supplier<Item> NETHERITE_WATERING_CAN = Suppliers.ofInstance(new WateringCanItem(64));

    private ModItems() {
    }
}
