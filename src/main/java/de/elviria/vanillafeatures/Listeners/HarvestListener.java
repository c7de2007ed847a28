/*
 * Right-clicking a fully grown crop breaks it so it drops its items, then puts the same block type
 * back, which replants it. This happens only while Listener.HarvestListener.Enabled is true.
 */
package de.elviria.vanillafeatures.Listeners;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class HarvestListener implements Listener {

    @EventHandler
    public void onPlayerInteractEvent(PlayerInteractEvent e) {
        if (!e.getAction().equals(Action.RIGHT_CLICK_BLOCK) || e.getClickedBlock() == null)
            return;
        if (!Vanilla.getConfiguration().getBoolean("Listener.HarvestListener.Enabled"))
            return;

        Block block = e.getClickedBlock();
        BlockData data = block.getBlockData();
        // Any block data with an age passes here, not only farm crops.
        if (!(data instanceof Ageable))
            return;
        Ageable crop = (Ageable) data;
        if (crop.getAge() != crop.getMaximumAge())
            return;

        // Harvest the fully grown crop and plant it again
        Material type = block.getType();
        // The type was read before this call, because breaking turns the block to air. setType
        // then restores it with default data, so the crop starts again at age 0.
        block.breakNaturally();
        block.setType(type);
    }
}
