// Stand-in for the mod loader's event bus holder: the bus records what registers on it.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

public final class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {
    }

    /** The bus: keeps its listeners; no events are posted here. */
    public static final class EventBus {
        public final List<Object> listeners = new ArrayList<>();

        public void register(Object listener) {
            listeners.add(listener);
        }
    }
}
