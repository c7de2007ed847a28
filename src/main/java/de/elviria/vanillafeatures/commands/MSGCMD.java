/*
 * Sends a private message from one player to another named in the first argument, with the
 * remaining arguments as the text. Both parties get a line built from the configured ToTarget and
 * FromTarget templates and passed through Vanilla.format. Each send stores the sender under the
 * recipient in the shared static map, which the reply command reads to find whom to answer. When
 * Commands.MSG.PermissionNeeded is true the sender needs the configured node or "*"; otherwise the
 * same steps run with no check.
 */
package de.elviria.vanillafeatures.commands;

import de.elviria.vanillafeatures.main.Vanilla;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MSGCMD implements CommandExecutor {
	
	/**
	 * Key is the recipient, value the player who last messaged them; a new message to the same
	 * recipient overwrites the earlier sender.
	 */
	public static HashMap<Player, Player> map = new HashMap<Player, Player>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(Vanilla.getConfiguration().getBoolean("Commands.MSG.PermissionNeeded") == true) {
				if(p.hasPermission(Vanilla.getConfiguration().getString("Commands.MSG.Permission"))|| p.hasPermission("*")) {
					// At least two arguments are needed: the name and one word of text.
					if(args.length > 1) {
						Player target = Bukkit.getPlayer(args[0]);
						StringBuilder sb = new StringBuilder();
						// Words are joined with a trailing space, so ["Steve","hi","there"] gives
						// "hi there ".
						for(int i = 1; i < args.length; i++) {
							sb.append(args[i]).append(" ");
						}
						// Bukkit.getPlayer returns null when no online player matches, and that
						// case is reported as offline.
						if(target != null) {
							if(sender != target) {
								map.put(target, p);
								p.sendMessage(Vanilla.format(Vanilla.getConfiguration().getString("Commands.MSG.ToTarget").replace("%target%", target.getName()).replace("%msg%", sb.toString())));
								target.sendMessage(Vanilla.format(Vanilla.getConfiguration().getString("Commands.MSG.FromTarget").replace("%player%", p.getName()).replace("%msg%", sb.toString())));
								return true;
							} else {
								p.sendMessage(Vanilla.format("#FE1F14You cannot write to yourself!"));
								return true;
							}
						} else {
							p.sendMessage(Vanilla.format("#FE1F14This player is offline"));
							return true;
						}
					} else {
						p.sendMessage(Vanilla.format(Vanilla.Prefix + "§b/msg <Player> <msg>"));
					}
				} else {
					p.sendMessage(Vanilla.format(Vanilla.noperms));
				}
			} else {
				if(args.length > 1) {
					Player target = Bukkit.getPlayer(args[0]);
					StringBuilder sb = new StringBuilder();
					for(int i = 1; i < args.length; i++) {
						sb.append(args[i]).append(" ");
					}
					if(target != null) {
						if(sender != target) {
							map.put(target, p);
							p.sendMessage(Vanilla.format(Vanilla.getConfiguration().getString("Commands.MSG.ToTarget").replace("%target%", target.getName()).replace("%msg%", sb.toString())));
							target.sendMessage(Vanilla.format(Vanilla.getConfiguration().getString("Commands.MSG.FromTarget").replace("%player%", p.getName()).replace("%msg%", sb.toString())));
							return true;
						} else {
							p.sendMessage(Vanilla.format("#FE1F14You cannot write to yourself!"));
							return true;
						}
					} else {
						p.sendMessage(Vanilla.format("#FE1F14This player is offline"));
						return true;
					}
				} else {
					p.sendMessage(Vanilla.format(Vanilla.Prefix + "§b/msg <Player> <msg>"));
				}
			}
		} else {
			sender.sendMessage("You must be a player!");
		}
		// Every path returns true, so Bukkit never adds the plugin.yml usage text to these
		// messages.
		return true;
	}

}
