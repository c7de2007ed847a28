/*
 * Sets a game mode given as a number, for the sender or for a named online player, once the sender
 * has the configured permission or "*". The console is refused. getGameMode maps "0" to "3" onto
 * survival, creative, adventure and spectator, and anything else to null, which leads to the usage
 * line.
 */
package de.elviria.vanillafeatures.commands;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GMCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if (!p.hasPermission(Vanilla.getConfiguration().getString("Commands.GM.Permission")) && !p.hasPermission("*")) {
				p.sendMessage(Vanilla.format(Vanilla.noperms));
			} else {
				// With no arguments or more than two, args[0] is not read and mode stays null.
				// "/gm 1 Steve extra" therefore only shows the usage.
				GameMode mode = args.length == 1 || args.length == 2 ? getGameMode(args[0]) : null;
				if (mode == null) {
					p.sendMessage(Vanilla.format(Vanilla.Prefix + "§b/gm <0|1|2|3> [Player]"));
				} else if (args.length == 1) {
					p.setGameMode(mode);
					p.sendMessage(Vanilla.format(Vanilla.Prefix + "#00F504" + "Your GameMode is now " + mode + "!"));
				} else {
					Player target = Bukkit.getPlayer(args[1]);
					if (target == null) {
						// An unknown target returns false, so the server shows the usage from
						// plugin.yml instead of a message from here.
						return false;
					}
					target.setGameMode(mode);
					target.sendMessage(Vanilla.format(Vanilla.Prefix + "#00F504" + "Your GameMode was set to " + mode + " by " + p.getName() + "!"));
					p.sendMessage(Vanilla.format(Vanilla.Prefix + "#00F504" + target.getName() + "'s GameMode is now " + mode + "!"));
				}
			}
		} else {
			sender.sendMessage("You must be a player!");
		}
		return true;
	}

	private GameMode getGameMode(String mode) {
		switch (mode) {
		case "0":
			return GameMode.SURVIVAL;
		case "1":
			return GameMode.CREATIVE;
		case "2":
			return GameMode.ADVENTURE;
		case "3":
			return GameMode.SPECTATOR;
		default:
			return null;
		}
	}
}
