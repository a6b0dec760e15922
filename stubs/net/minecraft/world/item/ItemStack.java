// Stand-in for the game's item stack: an item with a damage value and an optional tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private int damage;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_41619_() {
        return item == null;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public void setTag(CompoundTag tag) {
        this.tag = tag;
    }

    public int m_41773_() {
        return damage;
    }

    public int m_41776_() {
        return item.getMaxDamage();
    }

    public void m_41721_(int damage) {
        this.damage = damage;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item);
        copy.damage = damage;
        // The copy shares its tag with the original here; the game's copy gets its own copy of the
        // tag.
        copy.tag = tag;
        return copy;
    }
}
