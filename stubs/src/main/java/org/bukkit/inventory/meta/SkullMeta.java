// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit.inventory.meta;

import java.util.List;

public class SkullMeta extends ItemMeta {
    private String owner;

    /**
     * This stub always returns true, while Bukkit returns false for names over 16 characters.
     */
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    @Override
    protected List<String> describe() {
        List<String> parts = super.describe();
        if (owner != null) {
            parts.add("owner=" + owner);
        }
        return parts;
    }
}
