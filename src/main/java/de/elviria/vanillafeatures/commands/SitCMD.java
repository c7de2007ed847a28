/*
 * Seats a player by spawning an arrow at their position, moving it to the centre of their block
 * slightly lowered, and mounting the player on it. The chair entity, its adjusted location and the
 * player's original standing location go into three maps on the plugin instance, which Vanilla's
 * chair-removal methods read to take the chair away and, in one of them, put the player back.
 * Players over air, water or lava and players already in chairList are refused; permission gating
 * follows the Commands.Sit keys.
 */
package de.elviria.vanillafeatures.commands;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class SitCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(Vanilla.getConfiguration().getBoolean("Commands.Sit.PermissionNeeded") == true) {
				if(p.hasPermission(Vanilla.getConfiguration().getString("Commands.Sit.Permission"))|| p.hasPermission("*")) {
					// Any argument makes the command do nothing and still return true.
					if(args.length == 0) {
						Material belowPlayer = p.getLocation().subtract(0, 1, 0).getBlock().getType();
						// Only these three materials are refused; any other block type, solid or
						// not, lets the player sit.
						if(belowPlayer == Material.AIR || belowPlayer == Material.WATER || belowPlayer == Material.LAVA){
							p.sendMessage(Vanilla.format("#FE1F14You can not sit on " + belowPlayer.toString().toLowerCase()));
							return true;
						}
						if(!Vanilla.getIntance().chairList.containsKey(p)) {
							World world = p.getWorld();
                            Entity chair = world.spawnEntity(p.getLocation(), EntityType.ARROW);
                            chair.setTicksLived(Integer.MAX_VALUE);
                            // Captured before mounting, this is the spot deleteChairAndTeleport
                            // later returns the player to.
                            Location playerStandingLoc = p.getLocation();
                            // This entry is what the containsKey check above tests, so a second
                            // sit is refused until a removal method clears it.
                            Vanilla.getIntance().chairList.put(p, chair);
                            // Block origin plus 0.5 on x and z, minus 0.6 on y: a player at (10.7,
                            // 64, -3.2) stands in block (10, 64, -4), so the chair lands at (10.5,
                            // 63.4, -3.5).
                            chair.teleport(p.getLocation().getBlock().getLocation().add(0.50, 0.00, 0.50).subtract(0.00, 0.60, 0.00));
                            Vanilla.getIntance().chairLocation.put(p, chair.getLocation());
                            chair.addPassenger(p);
                            Vanilla.getIntance().playerLocation.put(p, playerStandingLoc);
						} else if(Vanilla.getIntance().chairList.containsKey(p)) {
							p.sendMessage(Vanilla.format("#FE1F14You're already sitting!"));
						}
					}
				} else {
					p.sendMessage(Vanilla.format(Vanilla.noperms));
				}
			} else {
					if(args.length == 0) {
						Material belowPlayer = p.getLocation().subtract(0, 1, 0).getBlock().getType();
						if(belowPlayer == Material.AIR || belowPlayer == Material.WATER || belowPlayer == Material.LAVA){
							p.sendMessage(Vanilla.format("#FE1F14You can not sit on " + belowPlayer.toString().toLowerCase()));
							return true;
						}
						if(!Vanilla.getIntance().chairList.containsKey(p)) {
							World world = p.getWorld();
                            Entity chair = world.spawnEntity(p.getLocation(), EntityType.ARROW);
                            chair.setTicksLived(Integer.MAX_VALUE);
                            Location playerStandingLoc = p.getLocation();
                            Vanilla.getIntance().chairList.put(p, chair);
                            chair.teleport(p.getLocation().getBlock().getLocation().add(0.50, 0.00, 0.50).subtract(0.00, 0.60, 0.00));
                            Vanilla.getIntance().chairLocation.put(p, chair.getLocation());
                            chair.addPassenger(p);
                            Vanilla.getIntance().playerLocation.put(p, playerStandingLoc);
						} else if(Vanilla.getIntance().chairList.containsKey(p)) {
							p.sendMessage(Vanilla.format("#FE1F14You're already sitting!"));
						}
					}
			}
		} else {
			sender.sendMessage("You must be a player!");
		}
		return true;
	}

}
