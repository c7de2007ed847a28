/*
 * Drops a player-head item owned by the given name at the sender's feet. With no arguments it
 * sends usage text instead. When Commands.Head.PermissionNeeded is true, the configured permission
 * or "*" is required; otherwise any player may use it. Both branches build the head the same way,
 * and two or more arguments do nothing.
 */
package de.elviria.vanillafeatures.commands;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class HeadCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if(Vanilla.getConfiguration().getBoolean("Commands.Head.PermissionNeeded") == true) {
                if (!p.hasPermission(Vanilla.getConfiguration().getString("Commands.Head.Permission")) && !p.hasPermission("*")) {
                    p.sendMessage(Vanilla.format(Vanilla.noperms));
                }else {
                    if(args.length == 0) {
                        // With no name given, the sender receives the usage line.
                        p.sendMessage(Vanilla.format(Vanilla.Prefix + "§b/head <PlayerName>"));
                    }else {
                    	if (args.length == 1) {
                            String target = args[0];

                            final ItemStack item = new ItemStack(Material.PLAYER_HEAD);
                            // The cast works because a PLAYER_HEAD item's meta is a SkullMeta. The
                            // meta is changed on this object and then written back with
                            // setItemMeta, since editing it alone does not change the item.
                            SkullMeta meta = (SkullMeta) item.getItemMeta();
                            // The owner is set from the typed name as given, without checking that
                            // such a player exists or is online.
                            meta.setOwner(target);
                            item.setItemMeta(meta);
                            // The item is dropped into the world rather than added to the
                            // inventory, so a full inventory does not stop the command.
                            p.getWorld().dropItem(p.getLocation(), item);
                        }
                    }
                }
            }else {
                // Branch with no permission check, used when Commands.Head.PermissionNeeded is
                // false.
                if(args.length == 0) {
                    p.sendMessage(Vanilla.format(Vanilla.Prefix + "§b/head <PlayerName>"));
                }else {
                	if (args.length == 1) {
                        final String target = args[0];

                        final ItemStack item = new ItemStack(Material.PLAYER_HEAD);
                        SkullMeta meta = (SkullMeta) item.getItemMeta();
                        meta.setOwner(target);
                        item.setItemMeta(meta);
                        p.getWorld().dropItem(p.getLocation(), item);
                    }
                }
            }
        } else {
            sender.sendMessage("You must be a player!");
        }
        return true;
    }
}
