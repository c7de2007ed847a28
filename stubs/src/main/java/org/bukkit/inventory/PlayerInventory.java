// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private ItemStack mainHand = new ItemStack(Material.AIR, 0);
    private ItemStack helmet;

    /** Never null: an empty hand holds AIR x 0. */
    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        mainHand = item == null || item.getType() == Material.AIR ? new ItemStack(Material.AIR, 0) : item;
    }

    /** Null when the head is bare. */
    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack item) {
        helmet = item == null || item.getType() == Material.AIR ? null : item;
    }
}
