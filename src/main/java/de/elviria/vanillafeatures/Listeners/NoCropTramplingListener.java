/*
 * Cancels physical interactions with farmland, such as jumping on it, so the farmland is not
 * trampled. This happens only while Listener.NoCropTramplingListener.Enabled is true.
 */
package de.elviria.vanillafeatures.Listeners;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class NoCropTramplingListener implements Listener {

    @EventHandler
    public void onPlayerInteractEvent(PlayerInteractEvent e) {
        if (!e.getAction().equals(Action.PHYSICAL) || e.getClickedBlock() == null)
            return;
        if (e.getClickedBlock().getType() == Material.FARMLAND && Vanilla.getConfiguration().getBoolean("Listener.NoCropTramplingListener.Enabled"))
            e.setCancelled(true);
    }
}
