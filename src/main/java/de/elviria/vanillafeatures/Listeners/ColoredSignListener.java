/*
 * Passes every line of an edited sign through Vanilla.format. When the config sets
 * PermissionNeeded, a player without the configured permission or "*" keeps the text exactly as
 * typed.
 */
package de.elviria.vanillafeatures.Listeners;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class ColoredSignListener implements Listener {

	@EventHandler
	public void onSignChangeEvent(SignChangeEvent e) {
		Player p = e.getPlayer();
		if (Vanilla.getConfiguration().getBoolean("Listener.ColoredSignListener.PermissionNeeded") == true) {
			if (!p.hasPermission(Vanilla.getConfiguration().getString("Listener.ColoredSignListener.Permission")) && !p.hasPermission("*")) {
				return;
			}
		}
		// A sign has four lines
		for (int i = 0; i < 4; i++) {
			e.setLine(i, Vanilla.format(e.getLine(i)));
		}
	}
}
