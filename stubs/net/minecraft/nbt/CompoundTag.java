// Stand-in for the game's NBT compound: boolean entries only.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public final class CompoundTag {
    private final Map<String, Boolean> booleans = new HashMap<>();

    public void putBoolean(String key, boolean value) {
        booleans.put(key, value);
    }

    public boolean m_128471_(String key) {
        return booleans.getOrDefault(key, false);
    }
}
