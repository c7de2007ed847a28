/*
 * Toggles whether a player is allowed to fly: with no arguments it toggles the sender, and with
 * one player name it toggles that online player. It requires the configured permission or "*".
 * Messages tell the sender, and the target when one is named, whether flight was turned on or off.
 */
package de.elviria.vanillafeatures.commands;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if (!p.hasPermission(Vanilla.getConfiguration().getString("Commands.Fly.Permission")) && !p.hasPermission("*")) {
				p.sendMessage(Vanilla.format(Vanilla.noperms));
			} else {
				if (args.length == 0) {
					// The current allow-flight flag decides the direction, so each call flips it.
					if (p.getAllowFlight()) {
						p.setAllowFlight(false);
						p.sendMessage(Vanilla.format(Vanilla.Prefix + "#FE1F14" + "Fly" + " is now deactivated!"));
					}else{
						p.setAllowFlight(true);
						p.sendMessage(Vanilla.format(Vanilla.Prefix + "#00F504" + "Fly" + " is now activated!"));
					}
				}else {
					if(args.length == 1) {
						// Looks the target up among online players by name.
						Player target = Bukkit.getPlayer(args[0]);
						if (target == null) {
							// Returning false makes Bukkit send the command's usage message when
							// no online player matches.
							return false;
						}else {
							if(target.getAllowFlight()) {
								target.setAllowFlight(false);
								target.sendMessage(Vanilla.format(Vanilla.Prefix + "#FE1F14" + "Fly" + " is now deactivated by " + p.getName() + "!"));
								p.sendMessage(Vanilla.format(Vanilla.Prefix + "#FE1F14" + target.getName() + "'s Fly is now deactivated!"));
							}else {
								target.setAllowFlight(true);
								target.sendMessage(Vanilla.format(Vanilla.Prefix + "#00F504" + "Fly" + " is now activated by " + p.getName() + "!"));
								p.sendMessage(Vanilla.format(Vanilla.Prefix + "#00F504" + target.getName() + "'s Fly is now activated!"));
							}
						}
					}
				}
			}
		}
		return true;
	}

}
