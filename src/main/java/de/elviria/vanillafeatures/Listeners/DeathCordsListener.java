/*
 * On each player death, sends the dying player a configured message. In it, %world%, %x%, %y% and
 * %z% are replaced by the world name and the block coordinates of the death location.
 */
package de.elviria.vanillafeatures.Listeners;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathCordsListener implements Listener {

	@EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e){
    	if(e.getEntity() instanceof Player){
    		Player p = e.getEntity();
    	    // Block coordinates are floored, so an x of -12.7 is reported as -13.
    	    int X = p.getLocation().getBlockX();
           	String X2 = "" + X;
           	int Y = p.getLocation().getBlockY();
           	String Y2 = "" + Y;
           	int Z = p.getLocation().getBlockZ();
           	String Z2 = "" + Z;
           	String world = p.getLocation().getWorld().getName();
           	p.sendMessage(Vanilla.format(Vanilla.getConfiguration().getString("Listener.DeathCords.Message").replace("%world%", world).replace("%x%", X2).replace("%y%", Y2).replace("%z%", Z2)));	
        }
     }
}
