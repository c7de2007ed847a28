/*
 * Toggles god mode by adding a player to, or removing them from, the shared Vanilla.GODS
 * collection: the sender with no arguments, or a named online player with one argument. It
 * requires the configured permission or "*". The damage listener in the same class cancels every
 * damage event for a player found in that collection.
 */
package de.elviria.vanillafeatures.commands;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class GodCMD implements CommandExecutor, Listener {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (!p.hasPermission(Vanilla.getConfiguration().getString("Commands.God.Permission"))
					&& !p.hasPermission("*")) {
				p.sendMessage(Vanilla.format(Vanilla.noperms));
			} else {
				if (args.length == 0) {
					if(Vanilla.GODS.contains(p)) {
						Vanilla.GODS.remove(p);
						p.sendMessage(Vanilla.format(Vanilla.Prefix + "#FE1F14" + "GodMode deactivated!"));
					}else {
						Vanilla.GODS.add(p);
						p.sendMessage(Vanilla.format(Vanilla.Prefix + "#00F504" + "GodMode activated!"));
					}
				} else if (args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if (target == null) {
						// Returning false makes Bukkit print the usage message when the name
						// matches no online player.
						return false;
					}else {
						// Membership in GODS decides the direction: a listed target is removed,
						// any other is added.
						if(Vanilla.GODS.contains(target)) {
							Vanilla.GODS.remove(target);
							target.sendMessage(Vanilla.format(Vanilla.Prefix + "#FE1F14" + "GodMode deactivated by " + p.getName() + "!"));
							p.sendMessage(Vanilla.format(Vanilla.Prefix + "#FE1F14" + target.getName() + "'s GodMode is now deactivated!"));
						}else {
							Vanilla.GODS.add(target);
							target.sendMessage(Vanilla.format(Vanilla.Prefix + "#00F504" + "GodMode activated by " + p.getName() + "!"));
							p.sendMessage(Vanilla.format(Vanilla.Prefix + "#00F504" + target.getName() + "'s GodMode is now activated!"));
						}
					}
				}
			}
		} else {
			sender.sendMessage("You must be a player!");
		}
		return true;
	}
	
	/**
	 * MONITOR priority runs after all other listeners, so this cancellation is the last change
	 * made to the event. ignoreCancelled = false means it also receives events other listeners
	 * already cancelled.
	 */
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = false)
	public void onDamage(EntityDamageEvent e) {
		if(e.getEntity() instanceof Player) {
			// Only players are checked; damage to any other entity is left untouched.
			if(Vanilla.GODS.contains(e.getEntity())) {
				e.setCancelled(true);
			}
		}
	}
}
