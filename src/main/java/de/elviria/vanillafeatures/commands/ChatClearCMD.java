/*
 * Lets a player with the configured permission or "*" clear chat for everyone online. Each player
 * gets 100 empty lines, then the configured message with %player% replaced by the sender's name.
 * Players without permission get the no-permission text, and the console is refused.
 */
package de.elviria.vanillafeatures.commands;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClearCMD implements CommandExecutor {

	// The game client keeps the last 100 lines of chat
	private static final int CHAT_LINES = 100;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if (!p.hasPermission(Vanilla.getConfiguration().getString("Commands.ChatClear.Permission")) && !p.hasPermission("*")) {
				p.sendMessage(Vanilla.format(Vanilla.noperms));
			} else {
				// The message is built once, before the loop, and shared by all receivers.
				String message = Vanilla.format(Vanilla.getConfiguration().getString("Commands.ChatClear.Message").replace("%player%", p.getName()));
				for (Player all : Bukkit.getOnlinePlayers()) {
					for (int i = 0; i < CHAT_LINES; i++) {
						all.sendMessage("");
					}
					all.sendMessage(message);
				}
			}
		} else {
			sender.sendMessage("You must be a player!");
		}
		return true;
	}
}
