/*
 * Opens the gamerule menu for a player who holds the configured permission, or "*", and runs the
 * command with no arguments. Console senders get a text reply.
 */
package de.elviria.vanillafeatures.commands;

import de.elviria.vanillafeatures.main.Vanilla;
import de.elviria.vanillafeatures.utils.GameruleMenu;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameruleCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if(!p.hasPermission(Vanilla.getConfiguration().getString("Commands.GameRule.Permission")) && !p.hasPermission("*")) {
                p.sendMessage(Vanilla.format(Vanilla.noperms));
            }else {
                if(args.length == 0) {
                    // GameruleMenu builds and shows the menu. With arguments the command does
                    // nothing and still returns true.
                    GameruleMenu.openGameruleMenu(p);
                }
            }
        } else {
            sender.sendMessage("You must be a player!");
        }
        return true;
    }

}
