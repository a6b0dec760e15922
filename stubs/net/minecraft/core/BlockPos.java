// Stand-in for the game's block position: an immutable x, y, z.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public BlockPos m_7949_() {
        // Already immutable, so it is its own copy.
        return this;
    }

    public BlockPos m_7494_() {
        return new BlockPos(x, y + 1, z);
    }

    public int distSqr(BlockPos other) {
        int dx = x - other.x;
        int dy = y - other.y;
        int dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }
}
