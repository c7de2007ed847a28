/*
 * Swaps the item in the sender's main hand with their helmet when the command is run with no
 * arguments. When Commands.Hat.PermissionNeeded is true, the configured permission or "*" is
 * required; otherwise any player may use it. Both branches perform the same swap.
 */
package de.elviria.vanillafeatures.commands;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class HatCMD implements CommandExecutor {

    @SuppressWarnings("deprecation")
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (Vanilla.getConfiguration().getBoolean("Commands.Hat.PermissionNeeded") == true) {
                if (!p.hasPermission(Vanilla.getConfiguration().getString("Commands.Hat.Permission")) && !p.hasPermission("*")) {
                    p.sendMessage(Vanilla.format(Vanilla.noperms));
                } else {

                    // Both items are read before either slot is written, so the swap does not
                    // overwrite one with the other.
                    ItemStack held = p.getInventory().getItemInMainHand();
                    ItemStack helm = p.getInventory().getHelmet();

                    if (args.length == 0) {
                        // A single item or an empty hand may be worn. A held stack of 16 blocks is
                        // refused with a message, so the stack never has to be split.
                        if (held.getAmount() == 1 || held.getType() == Material.AIR) {
                            p.getInventory().setHelmet(held);
                            p.getInventory().setItemInMainHand(helm);
                            // Pushes the changed inventory to the client so both slots show the
                            // swap.
                            p.updateInventory();
                        } else {
                            p.sendMessage(Vanilla.format("#FE1F14The stack must not be more than one item"));
                        }
                    }
                }
            } else {
                // Same swap as the permission branch, reached when Commands.Hat.PermissionNeeded
                // is false.
                ItemStack held = p.getInventory().getItemInMainHand();
                ItemStack helm = p.getInventory().getHelmet();

                if (args.length == 0) {
                    if (held.getAmount() == 1 || held.getType() == Material.AIR) {
                        p.getInventory().setHelmet(held);
                        p.getInventory().setItemInMainHand(helm);
                        p.updateInventory();
                    } else {
                        p.sendMessage(Vanilla.format("#FE1F14The stack must not be more than one item"));
                    }
                }
            }
        } else {
            sender.sendMessage("You must be a player!");
        }
        return true;
    }
}
