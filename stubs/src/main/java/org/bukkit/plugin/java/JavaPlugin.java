// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private String name;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /** Called by the server once it has read plugin.yml: the plug-in's name and the commands listed there, with their usage. */
    public final void init(String name, Map<String, String> usages) {
        this.name = name;
        usages.forEach((command, usage) -> commands.put(command, new PluginCommand(command, usage, this)));
    }

    @Override
    public String getName() {
        return name;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }
}
