// Stand-in for the game's look control: the stand-in maid has no head to turn.
package net.minecraft.world.entity.ai.control;

public final class LookControl {
    public void m_24946_(double x, double y, double z) {
    }
}
