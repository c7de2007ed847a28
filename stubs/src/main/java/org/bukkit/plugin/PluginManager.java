// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit.plugin;

import java.lang.reflect.Method;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class PluginManager {

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                HandlerList.register(new RegisteredListener(listener, method, plugin));
            }
        }
    }

    public <T extends Event> T callEvent(T event) {
        for (RegisteredListener handler : HandlerList.getRegisteredListeners()) {
            handler.callEvent(event);
        }
        return event;
    }
}
