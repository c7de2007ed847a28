// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
    private Color color;

    /**
     * Null is kept as null here, while Bukkit replaces null with the default leather colour.
     */
    public void setColor(Color color) {
        this.color = color;
    }
}
