// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit;

/**
 * Far fewer constants than Bukkit's Material.
 */
public enum Material {
    AIR, WATER, LAVA, GRASS_BLOCK, DIRT, STONE, FARMLAND, ANVIL,
    WHEAT, CARROTS, POTATOES, BEETROOTS,
    OAK_STAIRS, STONE_STAIRS, OAK_SLAB, STONE_SLAB,
    OAK_SIGN, PAPER, DIAMOND, DIAMOND_HELMET, PLAYER_HEAD, DARK_OAK_DOOR,
    BLACK_STAINED_GLASS_PANE, GREEN_CONCRETE, RED_CONCRETE, BLACK_CONCRETE
}
