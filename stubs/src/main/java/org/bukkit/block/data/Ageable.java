// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit.block.data;

import org.bukkit.Material;

/** Crop block data: it grows from age 0 to its maximum age. */
public class Ageable extends BlockData {

    Ageable(Material material) {
        super(material);
    }

    static int maximumAge(Material material) {
        switch (material) {
            case WHEAT:
            case CARROTS:
            case POTATOES:
                return 7;
            case BEETROOTS:
                return 3;
            default:
                return 0;
        }
    }

    public int getAge() {
        return Integer.parseInt(properties.getOrDefault("age", "0"));
    }

    public int getMaximumAge() {
        return maximumAge(getMaterial());
    }
}
