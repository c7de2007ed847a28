// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit.command;

/**
 * No execute method, unlike Bukkit's abstract Command.
 */
public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
