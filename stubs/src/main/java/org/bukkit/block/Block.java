// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.ItemStack;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private BlockData data;

    public Block(World world, int x, int y, int z, Material type) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        setType(type);
    }

    public Material getType() {
        return data.getMaterial();
    }

    public void setType(Material type) {
        data = BlockData.create(type, "");
    }

    public BlockData getBlockData() {
        return data.clone();
    }

    public void setBlockData(BlockData data) {
        this.data = data.clone();
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    /** Breaks the block as a player would: it drops one item of its own material and turns to air. */
    public boolean breakNaturally() {
        if (getType() == Material.AIR) {
            return false;
        }
        world.dropItem(getLocation().add(0.5, 0.5, 0.5), new ItemStack(getType()));
        setType(Material.AIR);
        return true;
    }
}
