// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit.block.data;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Material;

public class BlockData implements Cloneable {
    private final Material material;
    protected Map<String, String> properties = new TreeMap<>();

    protected BlockData(Material material) {
        this.material = material;
    }

    /** The block data of a material with properties written as in the game, e.g. "half=top,facing=east". */
    public static BlockData create(Material material, String properties) {
        BlockData data = new BlockData(material);
        if (Ageable.maximumAge(material) > 0) {
            data = new Ageable(material);
            data.properties.put("age", "0");
        }
        for (String property : properties.split(",")) {
            if (property.contains("=")) {
                data.properties.put(property.substring(0, property.indexOf('=')), property.substring(property.indexOf('=') + 1));
            }
        }
        return data;
    }

    public Material getMaterial() {
        return material;
    }

    public String getAsString() {
        String props = properties.toString().replace(", ", ",").replace("{", "[").replace("}", "]");
        return "minecraft:" + material.name().toLowerCase() + (properties.isEmpty() ? "" : props);
    }

    @Override
    public BlockData clone() {
        try {
            BlockData copy = (BlockData) super.clone();
            copy.properties = new TreeMap<>(properties);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
