// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/** One @EventHandler method of a registered listener. */
public class RegisteredListener {
    private final Listener listener;
    private final Method method;
    private final Plugin plugin;

    public RegisteredListener(Listener listener, Method method, Plugin plugin) {
        this.listener = listener;
        this.method = method;
        this.plugin = plugin;
        method.setAccessible(true);
    }

    public Listener getListener() {
        return listener;
    }

    public EventPriority getPriority() {
        return method.getAnnotation(EventHandler.class).priority();
    }

    /** Runs the handler if it takes this event and, once the event is cancelled, does not ignore cancelled ones. */
    public void callEvent(Event event) {
        if (!method.getParameterTypes()[0].isInstance(event)
                || event.isCancelled() && method.getAnnotation(EventHandler.class).ignoreCancelled()) {
            return;
        }
        try {
            method.invoke(listener, event);
        } catch (InvocationTargetException | IllegalAccessException e) {
            // This stub prints the failure to standard output, while Bukkit logs it at SEVERE
            // through the server logger.
            System.out.println("[" + plugin.getName() + "] Could not pass event " + event.getClass().getSimpleName()
                    + " to " + plugin.getName());
            (e.getCause() != null ? e.getCause() : e).printStackTrace(System.out);
        }
    }
}
