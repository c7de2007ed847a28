/*
 * Moves one online player to another's location for a sender holding the configured permission or
 * "*". Both names go through Bukkit.getPlayer, and a miss on either gives the offline message. A
 * wrong argument count gives the usage line, and the console is refused.
 */
package de.elviria.vanillafeatures.commands;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeleportCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if (!p.hasPermission(Vanilla.getConfiguration().getString("Commands.Teleport.Permission")) && !p.hasPermission("*")) {
				p.sendMessage(Vanilla.format(Vanilla.noperms));
			} else if (args.length == 1 || args.length == 2) {
				// "/teleport <Player>" moves the sender, "/teleport <Player> <Target>" the first player
				Player player = args.length == 1 ? p : Bukkit.getPlayer(args[0]);
				// The target is always the last argument: args[0] with one name, args[1] with two.
				Player target = Bukkit.getPlayer(args[args.length - 1]);
				if (player == null || target == null) {
					p.sendMessage(Vanilla.format("#FE1F14This player is offline"));
				} else {
					player.teleport(target.getLocation());
					p.sendMessage(Vanilla.format(Vanilla.Prefix + "#00F504" + player.getName() + " was teleported to " + target.getName() + "!"));
				}
			} else {
				p.sendMessage(Vanilla.format(Vanilla.Prefix + "§b/teleport <Player> [Player]"));
			}
		} else {
			sender.sendMessage("You must be a player!");
		}
		return true;
	}
}
