// Stand-in for the game's fluid state: the one fluid tag it is in, or none.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(TagKey<FluidState> tag) {
    public boolean m_205070_(TagKey<FluidState> tag) {
        return tag.equals(this.tag);
    }
}
