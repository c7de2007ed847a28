/*
 * Opens a crafting grid for the player without a crafting table block: openWorkbench with a null
 * location uses the player's position, and force true skips the check for a real table there. Any
 * arguments make it do nothing, and permission gating follows the Commands.Workbench keys.
 */
package de.elviria.vanillafeatures.commands;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorkbenchCMD implements CommandExecutor  {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if(Vanilla.getConfiguration().getBoolean("Commands.Workbench.PermissionNeeded") == true) {
				if (p.hasPermission(Vanilla.getConfiguration().getString("Commands.Workbench.Permission")) || p.hasPermission("*")) {
					if (args.length == 0) {
						p.openWorkbench(null, true);
					}
				} else {
					p.sendMessage(Vanilla.format(Vanilla.noperms));
				}
			} else {
				if (args.length == 0) {
					p.openWorkbench(null, true);
				}
		}
		} else {
			sender.sendMessage("You must be a player!");
		}
		return true;
	}
	
}
