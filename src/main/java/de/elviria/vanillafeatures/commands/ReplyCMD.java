/*
 * Answers the player who last messaged the sender, using MSGCMD.map as the record of conversations
 * and the MSG templates for the text. All arguments form the message, since the recipient comes
 * from the map rather than from a name. After sending, the sender is stored under the recipient so
 * the recipient can reply back in turn. Permission gating follows the Commands.Reply keys the same
 * way the message command uses its own.
 */
package de.elviria.vanillafeatures.commands;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReplyCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
		if(Vanilla.getConfiguration().getBoolean("Commands.Reply.PermissionNeeded") == true) {
			if(p.hasPermission(Vanilla.getConfiguration().getString("Commands.Reply.Permission"))|| p.hasPermission("*")) {
				if(args.length > 0) {
					// The map is keyed by recipient, so p's entry is whoever last wrote to p, or
					// null if nobody has.
					Player target = MSGCMD.map.get(p);
					StringBuilder sb = new StringBuilder();
					for(int i = 0; i < args.length; i++) {
						sb.append(args[i]).append(" ");
					}
					if(target != null) {
						if(target != p) {
							// Swaps the direction: after A messages B the map holds B→A; when B
							// replies it gains A→B, so A's next reply goes back to B.
							MSGCMD.map.put(target, p);
							p.sendMessage(Vanilla.format(Vanilla.getConfiguration().getString("Commands.MSG.ToTarget").replace("%target%", target.getName()).replace("%msg%", sb.toString())));
							target.sendMessage(Vanilla.format(Vanilla.getConfiguration().getString("Commands.MSG.FromTarget").replace("%player%", p.getName()).replace("%msg%", sb.toString())));
							return true;
						} else {
							p.sendMessage(Vanilla.format("#FE1F14You cannot write to yourself!"));
							// Returning false makes Bukkit also show the command's usage text
							// after this error.
							return false;
						}
					} else {
						p.sendMessage(Vanilla.format("#FE1F14You have not received a private message"));
						return false;
					}
				} else {
					// With no arguments the same message as for a missing conversation is shown,
					// and the method returns true.
					p.sendMessage(Vanilla.format("#FE1F14You have not received a private message"));
				}
			} else {
				p.sendMessage(Vanilla.format(Vanilla.noperms));
			}
		} else {
			if(args.length > 0) {
				Player target = MSGCMD.map.get(p);
				StringBuilder sb = new StringBuilder();
				for(int i = 0; i < args.length; i++) {
					sb.append(args[i]).append(" ");
				}
				if(target != null) {
					if(target != p) {
						MSGCMD.map.put(target, p);
						p.sendMessage(Vanilla.format(Vanilla.getConfiguration().getString("Commands.MSG.ToTarget").replace("%target%", target.getName()).replace("%msg%", sb.toString())));
						target.sendMessage(Vanilla.format(Vanilla.getConfiguration().getString("Commands.MSG.FromTarget").replace("%player%", p.getName()).replace("%msg%", sb.toString())));
						return true;
					} else {
						p.sendMessage(Vanilla.format("#FE1F14You cannot write to yourself!"));
						return false;
					}
				} else {
					p.sendMessage(Vanilla.format("#FE1F14You have not received a private message"));
					return false;
				}
			} else {
				p.sendMessage(Vanilla.format("#FE1F14You have not received a private message"));
			}
		}
		} else {
			sender.sendMessage("You must be a player!");
		}
		return true;
	}
	
}
