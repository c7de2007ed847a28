/*
 * Lets a player sit on configured blocks by right-clicking them with an empty main hand: an arrow
 * is spawned, placed just below the block's centre, and the player is mounted on it. The seat is
 * recorded in three maps on the Vanilla instance, keyed by player: chairList holds the arrow,
 * chairLocation holds its position after placement, and playerLocation holds where the player
 * stood before sitting. The teleport, quit, block-break and death handlers look up these maps and
 * pass the player and arrow to the instance's deleteChair or deleteChairAndTeleport.
 */
package de.elviria.vanillafeatures.Listeners;

import de.elviria.vanillafeatures.main.Vanilla;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class PlayerSitListener implements Listener {

    @EventHandler
    public void onPlayerInteractEvent(PlayerInteractEvent e) {
        if (!e.getAction().equals(Action.RIGHT_CLICK_BLOCK))
            return;
        if (e.getClickedBlock() == null)
            return;

        final Player p = e.getPlayer();
        Block block = e.getClickedBlock();
        // When Commands.Sit.PermissionNeeded is true, the player needs the configured permission
        // or "*". Otherwise the else branch runs the same seating steps with no permission check,
        // so any change to seating must be made in both branches.
        if (Vanilla.getConfiguration().getBoolean("Commands.Sit.PermissionNeeded") == true) {
            if ((!p.hasPermission(Vanilla.getConfiguration().getString("Commands.Sit.Permission"))) && (!p.hasPermission("*")))
                return;
            if (!e.getAction().equals(Action.RIGHT_CLICK_BLOCK))
                return;
            // A player already riding something, including an existing chair, is not seated again.
            if (p.isInsideVehicle())
                return;

            // Only sit down with an empty main hand
            if (!p.getInventory().getItemInMainHand().toString().contains("AIR x 0"))
                return;

            List<String> list = Vanilla.getConfiguration().getStringList("Chairs.Chair-Blocks");

            for (String l : list) {
                // Matches by lowercase substring of the block's material name, and a configured
                // "slabs" becomes "slab": an entry "Stairs" matches OAK_STAIRS, and "Slabs"
                // matches STONE_SLAB.
                if (block.getType().toString().toLowerCase().contains(l.toLowerCase().replace("slabs", "slab"))) {
                    BlockData blockData = block.getBlockData();
                    // Blocks in their upper half, such as upside-down stairs or top slabs, are
                    // refused.
                    if (blockData.getAsString().contains("half=top"))
                        return;

                    int range = Vanilla.getConfiguration().getInt("Chairs.Chairs-Range");
                    // A range of zero or less turns the distance check off. Otherwise one block of
                    // slack is allowed: with range 3, a player 4.5 blocks away gives 3.5 > 3 and
                    // is refused, while one 3.9 away passes.
                    if (range > 0)
                        if (p.getLocation().distance(block.getLocation()) - 1.0D > range)
                            return;

                    Material belowChair = block.getLocation().subtract(0.0D, 1.0D, 0.0D).getBlock().getType();
                    // Sitting is refused when the block directly beneath is air, water or lava.
                    if ((belowChair.equals(Material.AIR)) || (belowChair.equals(Material.WATER)) || (belowChair.equals(Material.LAVA)))
                        return;

                    World world = p.getWorld();
                    // The arrow is spawned at the player and only moved afterwards. The standing
                    // position is captured before the player is mounted, so playerLocation keeps
                    // where they stood, not the seat.
                    Entity chair = world.spawnEntity(p.getLocation(), EntityType.ARROW);
                    chair.setTicksLived(Integer.MAX_VALUE);
                    Location playerStandingLoc = p.getLocation();
                    Vanilla.getIntance().chairList.put(p, chair);
                    // For a block at (10, 64, 20) the arrow goes to (10.5, 63.95, 20.5), the
                    // horizontal centre just under the block's base. chairLocation is stored after
                    // this move, so it holds the seat position.
                    chair.teleport(block.getLocation().add(0.5D, 0.0D, 0.5D).subtract(0.0D, 0.05D, 0.0D));
                    Vanilla.getIntance().chairLocation.put(p, chair.getLocation());
                    chair.addPassenger(p);
                    // Cancelling keeps the right-click from also performing its normal block
                    // interaction.
                    e.setCancelled(true);

                    Vanilla.getIntance().playerLocation.put(p, playerStandingLoc);
                }
            }
        } else if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            if (p.isInsideVehicle())
                return;

            if (!p.getInventory().getItemInMainHand().toString().contains("AIR x 0"))
                return;

            List<String> list = Vanilla.getConfiguration().getStringList("Chairs.Chair-Blocks");

            for (String l : list) {
                if (block.getType().toString().toLowerCase().contains(l.toLowerCase().replace("slabs", "slab"))) {
                    BlockData blockData = block.getBlockData();
                    if (blockData.getAsString().contains("half=top"))
                        return;

                    int range = Vanilla.getConfiguration().getInt("Chairs.Chairs-Range");
                    if (range > 0)
                        if (p.getLocation().distance(block.getLocation()) - 1.0D > range)
                            return;

                    Material belowChair = block.getLocation().subtract(0.0D, 1.0D, 0.0D).getBlock().getType();
                    if ((belowChair.equals(Material.AIR)) || (belowChair.equals(Material.WATER)) || (belowChair.equals(Material.LAVA)))
                        return;

                    World world = p.getWorld();
                    Entity chair = world.spawnEntity(p.getLocation(), EntityType.ARROW);
                    chair.setTicksLived(Integer.MAX_VALUE);
                    Location playerStandingLoc = p.getLocation();
                    Vanilla.getIntance().chairList.put(p, chair);
                    chair.teleport(block.getLocation().add(0.5D, 0.0D, 0.5D).subtract(0.0D, 0.05D, 0.0D));
                    Vanilla.getIntance().chairLocation.put(p, chair.getLocation());
                    chair.addPassenger(p);
                    e.setCancelled(true);

                    Vanilla.getIntance().playerLocation.put(p, playerStandingLoc);
                }
            }
        }
    }

    /**
     * LOWEST priority runs this before other listeners of the same event.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerTeleportEvent(PlayerTeleportEvent e) {
        // Only players with a recorded standing position count as seated.
        if (Vanilla.getIntance().playerLocation.containsKey(e.getPlayer())) {
            // For a seated player who is sneaking, the teleport is cancelled and
            // deleteChairAndTeleport is called instead. Any other teleport of a seated player goes
            // ahead after deleteChair.
            if (e.getPlayer().isSneaking()) {
                Vanilla.getIntance().deleteChairAndTeleport(e.getPlayer(), Vanilla.getIntance().chairList.get(e.getPlayer()));
                e.setCancelled(true);
                return;
            }
            Vanilla.getIntance().deleteChair(e.getPlayer(), Vanilla.getIntance().chairList.get(e.getPlayer()));
        }
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerQuitEvent(PlayerQuitEvent e) {
        // A seated player is first moved two blocks up from their current position. deleteChair is
        // then called for every quitting player, with chairList's entry for them, which may be
        // absent.
        if (Vanilla.getIntance().playerLocation.containsKey(e.getPlayer()))
            e.getPlayer().teleport(e.getPlayer().getLocation().add(0.0D, 2.0D, 0.0D));
        Vanilla.getIntance().deleteChair(e.getPlayer(), Vanilla.getIntance().chairList.get(e.getPlayer()));
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onBlockBreakEvent(BlockBreakEvent e) {
        // Removes the chairs on the broken block (a chair on stairs or a slab stands 0.05 below it)
        for (Player sittingPlayer : new ArrayList<>(Vanilla.getIntance().chairList.keySet())) {
            // The loop runs over a copy of the keys, so deleteChair can change chairList during
            // it. The 0.05 lift undoes the seat offset: an arrow at y 63.95 checks y 64.0, the
            // chair block, whereas 63.95 alone would fall in block 63.
            if (Vanilla.getIntance().chairList.get(sittingPlayer).getLocation().add(0.0D, 0.05D, 0.0D).getBlock().equals(e.getBlock()))
                Vanilla.getIntance().deleteChair(sittingPlayer, Vanilla.getIntance().chairList.get(sittingPlayer));
        }
    }

    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        // Runs on every player death, whether the player was seated or not.
        Vanilla.getIntance().deleteChair(e.getEntity(), Vanilla.getIntance().chairList.get(e.getEntity()));
    }
}
