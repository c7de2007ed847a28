/*
 * Opens the sender's own ender chest inventory when a player with the configured permission, or
 * "*", runs the command with no arguments. Console senders get a text reply.
 */
package de.elviria.vanillafeatures.commands;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EnderChestCMD implements CommandExecutor {

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
      if(sender instanceof Player) {
          Player p = (Player) sender;
          if (!p.hasPermission(Vanilla.getConfiguration().getString("Commands.EnderChest.Permission")) && !p.hasPermission("*")) {
              p.sendMessage(Vanilla.format(Vanilla.noperms));
          } else {
              // With arguments nothing happens, and returning true keeps Bukkit from printing the
              // usage text.
              if(args.length == 0) {
                  p.openInventory(p.getEnderChest());
              }
          }
      }else {
          sender.sendMessage("You must be a player!");
      }
    return true;
  }
}
