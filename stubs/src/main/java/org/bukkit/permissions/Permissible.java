// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit.permissions;

public interface Permissible {
    boolean hasPermission(String permission);
}
