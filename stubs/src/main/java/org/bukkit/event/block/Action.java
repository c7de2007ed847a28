// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK, PHYSICAL
}
