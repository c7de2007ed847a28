// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.RegisteredListener;

/** Every registered event handler, in the order they run. */
public class HandlerList {
    private static final List<RegisteredListener> handlers = new ArrayList<>();

    public static void register(RegisteredListener handler) {
        handlers.add(handler);
        handlers.sort(Comparator.comparing(RegisteredListener::getPriority));
    }

    public static void unregisterAll(Listener listener) {
        handlers.removeIf(handler -> handler.getListener() == listener);
    }

    public static void unregisterAll() {
        handlers.clear();
    }

    /** A copy, so that handlers may register and unregister while an event runs. */
    public static List<RegisteredListener> getRegisteredListeners() {
        return new ArrayList<>(handlers);
    }
}
