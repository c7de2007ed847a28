/*
 * Handles clicks in the gamerule menu inventory by changing gamerules of the clicker's current
 * world. The menu is recognised by its formatted title, and the clicked item's display name then
 * picks the rule. Boolean rules are flipped and the menu is reopened through updateInventory;
 * numeric rules open an anvil text prompt whose entry is parsed as an integer; and the exit item
 * closes the inventory. Every click in the menu is cancelled, and only holders of the configured
 * gamerule permission or "*" change anything.
 */
package de.elviria.vanillafeatures.Listeners;

import de.elviria.vanillafeatures.anvil.AnvilGUI;
import de.elviria.vanillafeatures.main.Vanilla;
import de.elviria.vanillafeatures.utils.GameruleMenu;

import org.bukkit.GameRule;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class GameRuleMenuListener implements Listener {

	@EventHandler
	public void onInventoryClickEvent(InventoryClickEvent e) {
		// The clicker is cast to Player before the title is checked, so the cast runs on every
		// inventory click. The rules changed below belong to the world the player stands in, not
		// to every world.
		Player p = (Player) e.getWhoClicked();
		World world = p.getWorld();
		// Matching is by title text only. This string, leading spaces included, must equal the
		// view's title after Vanilla.format, compared ignoring case; if the menu's title changes
		// without this string, the listener ignores the menu.
		if(e.getView().getTitle().equalsIgnoreCase(Vanilla.format("           #15607EGamerule-Menu"))) {
			// Cancelled before the permission check, so players without permission still cannot
			// move items in the menu.
			e.setCancelled(true);
			// A null current item ends handling here. The permission node comes from the config
			// key Commands.GameRule.Permission, with "*" accepted as an alternative.
			if(e.getCurrentItem() != null && (p.hasPermission(Vanilla.getConfiguration().getString("Commands.GameRule.Permission")) || p.hasPermission("*"))) {
				// Items named exactly "§0" are left inert; their click is already cancelled above.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§0")) {
					e.setCancelled(true);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEannounceAdvancements"))) {
					// Toggle pattern used by every boolean branch: only a current value of
					// Boolean.TRUE is switched to false, and any other result, including null, is
					// switched to true. For example, with doFireTick on, a click turns it off and
					// updateInventory then reopens the menu.
					if(world.getGameRuleValue(GameRule.ANNOUNCE_ADVANCEMENTS) == Boolean.TRUE) {
						world.setGameRule(GameRule.ANNOUNCE_ADVANCEMENTS, false);
					}else {
						world.setGameRule(GameRule.ANNOUNCE_ADVANCEMENTS, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEcommandBlockOutput"))) {
					if(world.getGameRuleValue(GameRule.COMMAND_BLOCK_OUTPUT) == Boolean.TRUE) {
						world.setGameRule(GameRule.COMMAND_BLOCK_OUTPUT, false);
					}else {
						world.setGameRule(GameRule.COMMAND_BLOCK_OUTPUT, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEdisableElytraMovementCheck"))) {
					if(world.getGameRuleValue(GameRule.DISABLE_ELYTRA_MOVEMENT_CHECK) == Boolean.TRUE) {
						world.setGameRule(GameRule.DISABLE_ELYTRA_MOVEMENT_CHECK, false);
					}else {
						world.setGameRule(GameRule.DISABLE_ELYTRA_MOVEMENT_CHECK, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEdisableRaids"))) {
					if(world.getGameRuleValue(GameRule.DISABLE_RAIDS) == Boolean.TRUE) {
						world.setGameRule(GameRule.DISABLE_RAIDS, false);
					}else {
						world.setGameRule(GameRule.DISABLE_RAIDS, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEdoDaylightCycle"))) {
					if(world.getGameRuleValue(GameRule.DO_DAYLIGHT_CYCLE) == Boolean.TRUE) {
						world.setGameRule(GameRule.DO_DAYLIGHT_CYCLE, false);
					}else {
						world.setGameRule(GameRule.DO_DAYLIGHT_CYCLE, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEdoEntityDrops"))) {
					if(world.getGameRuleValue(GameRule.DO_ENTITY_DROPS) == Boolean.TRUE) {
						world.setGameRule(GameRule.DO_ENTITY_DROPS, false);
					}else {
						world.setGameRule(GameRule.DO_ENTITY_DROPS, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEdoFireTick"))) {
					if(world.getGameRuleValue(GameRule.DO_FIRE_TICK) == Boolean.TRUE) {
						world.setGameRule(GameRule.DO_FIRE_TICK, false);
					}else {
						world.setGameRule(GameRule.DO_FIRE_TICK, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEdoInsomnia"))) {
					if(world.getGameRuleValue(GameRule.DO_INSOMNIA) == Boolean.TRUE) {
						world.setGameRule(GameRule.DO_INSOMNIA, false);
					}else {
						world.setGameRule(GameRule.DO_INSOMNIA, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEdoImmediateRespawn"))) {
					if(world.getGameRuleValue(GameRule.DO_IMMEDIATE_RESPAWN) == Boolean.TRUE) {
						world.setGameRule(GameRule.DO_IMMEDIATE_RESPAWN, false);
					}else {
						world.setGameRule(GameRule.DO_IMMEDIATE_RESPAWN, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEdoLimitedCrafting"))) {
					if(world.getGameRuleValue(GameRule.DO_LIMITED_CRAFTING) == Boolean.TRUE) {
						world.setGameRule(GameRule.DO_LIMITED_CRAFTING, false);
					}else {
						world.setGameRule(GameRule.DO_LIMITED_CRAFTING, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEdoMobLoot"))) {
					if(world.getGameRuleValue(GameRule.DO_MOB_LOOT) == Boolean.TRUE) {
						world.setGameRule(GameRule.DO_MOB_LOOT, false);
					}else {
						world.setGameRule(GameRule.DO_MOB_LOOT, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEdoMobSpawning"))) {
					if(world.getGameRuleValue(GameRule.DO_MOB_SPAWNING) == Boolean.TRUE) {
						world.setGameRule(GameRule.DO_MOB_SPAWNING, false);
					}else {
						world.setGameRule(GameRule.DO_MOB_SPAWNING, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEdoPatrolSpawning"))) {
					if(world.getGameRuleValue(GameRule.DO_PATROL_SPAWNING) == Boolean.TRUE) {
						world.setGameRule(GameRule.DO_PATROL_SPAWNING, false);
					}else {
						world.setGameRule(GameRule.DO_PATROL_SPAWNING, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEdoTileDrops"))) {
					if(world.getGameRuleValue(GameRule.DO_TILE_DROPS) == Boolean.TRUE) {
						world.setGameRule(GameRule.DO_TILE_DROPS, false);
					}else {
						world.setGameRule(GameRule.DO_TILE_DROPS, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEdoTraderSpawning"))) {
					if(world.getGameRuleValue(GameRule.DO_TRADER_SPAWNING) == Boolean.TRUE) {
						world.setGameRule(GameRule.DO_TRADER_SPAWNING, false);
					}else {
						world.setGameRule(GameRule.DO_TRADER_SPAWNING, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEdoWeatherCycle"))) {
					if(world.getGameRuleValue(GameRule.DO_WEATHER_CYCLE) == Boolean.TRUE) {
						world.setGameRule(GameRule.DO_WEATHER_CYCLE, false);
					}else {
						world.setGameRule(GameRule.DO_WEATHER_CYCLE, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEdrowningDamage"))) {
					if(world.getGameRuleValue(GameRule.DROWNING_DAMAGE) == Boolean.TRUE) {
						world.setGameRule(GameRule.DROWNING_DAMAGE, false);
					}else {
						world.setGameRule(GameRule.DROWNING_DAMAGE, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEfallDamage"))) {
					if(world.getGameRuleValue(GameRule.FALL_DAMAGE) == Boolean.TRUE) {
						world.setGameRule(GameRule.FALL_DAMAGE, false);
					}else {
						world.setGameRule(GameRule.FALL_DAMAGE, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEfireDamage"))) {
					if(world.getGameRuleValue(GameRule.FIRE_DAMAGE) == Boolean.TRUE) {
						world.setGameRule(GameRule.FIRE_DAMAGE, false);
					}else {
						world.setGameRule(GameRule.FIRE_DAMAGE, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEforgiveDeadPlayers"))) {
					if(world.getGameRuleValue(GameRule.FORGIVE_DEAD_PLAYERS) == Boolean.TRUE) {
						world.setGameRule(GameRule.FORGIVE_DEAD_PLAYERS, false);
					}else {
						world.setGameRule(GameRule.FORGIVE_DEAD_PLAYERS, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEkeepInventory"))) {
					// Same toggle; the change applies to the clicker's world only, so other worlds
					// keep their own keepInventory setting.
					if(world.getGameRuleValue(GameRule.KEEP_INVENTORY) == Boolean.TRUE) {
						world.setGameRule(GameRule.KEEP_INVENTORY, false);
					}else {
						world.setGameRule(GameRule.KEEP_INVENTORY, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EElogAdminCommands"))) {
					if(world.getGameRuleValue(GameRule.LOG_ADMIN_COMMANDS) == Boolean.TRUE) {
						world.setGameRule(GameRule.LOG_ADMIN_COMMANDS, false);
					}else {
						world.setGameRule(GameRule.LOG_ADMIN_COMMANDS, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEmaxCommandChainLength"))) {
					
					// Numeric rules open an anvil prompt instead of toggling, and the menu is not
					// reopened. Typing "32" makes Integer.valueOf set the rule to 32. Text that is
					// not a plain integer, such as the untouched default "Value", " 32" or "3.5",
					// throws NumberFormatException.
					new AnvilGUI.Builder().onComplete((player, text) -> {
						try {
							// The world captured here is the one the player was in when the menu
							// item was clicked, even if they change worlds before submitting.
							world.setGameRule(GameRule.MAX_COMMAND_CHAIN_LENGTH, Integer.valueOf(text));
						} catch (NumberFormatException ex) {
							// Returning null gives no close response, and the rule keeps its
							// previous value because setGameRule was never reached.
							return null;
						}
						// The close response is only returned after setGameRule has been called
						// with a parsed value.
						return AnvilGUI.Response.close();
					}).text("Value").item(new ItemStack(Material.PAPER)).title("Rename the Paper to ur Value").plugin(Vanilla.getIntance()).open(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEmaxEntityCramming"))) {
					
					// Same prompt as maxCommandChainLength. No range check is made here, so
					// whatever integer parses, negative included, is passed straight to
					// setGameRule.
					new AnvilGUI.Builder().onComplete((player, text) -> {
						try {
							world.setGameRule(GameRule.MAX_ENTITY_CRAMMING, Integer.valueOf(text));
						} catch (NumberFormatException ex) {
							return null;
						}
						return AnvilGUI.Response.close();
					}).text("Value").item(new ItemStack(Material.PAPER)).title("Rename the Paper to ur Value").plugin(Vanilla.getIntance()).open(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEmobGriefing"))) {
					if(world.getGameRuleValue(GameRule.MOB_GRIEFING) == Boolean.TRUE) {
						world.setGameRule(GameRule.MOB_GRIEFING, false);
					}else {
						world.setGameRule(GameRule.MOB_GRIEFING, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEnaturalRegeneration"))) {
					if(world.getGameRuleValue(GameRule.NATURAL_REGENERATION) == Boolean.TRUE) {
						world.setGameRule(GameRule.NATURAL_REGENERATION, false);
					}else {
						world.setGameRule(GameRule.NATURAL_REGENERATION, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EErandomTickSpeed"))) {
					
					// randomTickSpeed uses the same prompt; typing 0 passes Integer 0 to the rule.
					new AnvilGUI.Builder().onComplete((player, text) -> {
						try {
							world.setGameRule(GameRule.RANDOM_TICK_SPEED, Integer.valueOf(text));
						} catch (NumberFormatException ex) {
							return null;
						}
						return AnvilGUI.Response.close();
					}).text("Value").item(new ItemStack(Material.PAPER)).title("Rename the Paper to ur Value").plugin(Vanilla.getIntance()).open(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEreducedDebugInfo"))) {
					if(world.getGameRuleValue(GameRule.REDUCED_DEBUG_INFO) == Boolean.TRUE) {
						// reducedDebugInfo toggles like the others. The compare-and-flip is
						// repeated inline per rule, so adding a rule needs a new branch here and
						// an item in the menu whose formatted name matches it.
						world.setGameRule(GameRule.REDUCED_DEBUG_INFO, false);
					}else {
						world.setGameRule(GameRule.REDUCED_DEBUG_INFO, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEsendCommandFeedback"))) {
					if(world.getGameRuleValue(GameRule.SEND_COMMAND_FEEDBACK) == Boolean.TRUE) {
						world.setGameRule(GameRule.SEND_COMMAND_FEEDBACK, false);
					}else {
						world.setGameRule(GameRule.SEND_COMMAND_FEEDBACK, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEshowDeathMessages"))) {
					if(world.getGameRuleValue(GameRule.SHOW_DEATH_MESSAGES) == Boolean.TRUE) {
						world.setGameRule(GameRule.SHOW_DEATH_MESSAGES, false);
					}else {
						world.setGameRule(GameRule.SHOW_DEATH_MESSAGES, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEspawnRadius"))) {
					
					// spawnRadius prompt, identical to the others apart from the rule it sets.
					new AnvilGUI.Builder().onComplete((player, text) -> {
						try {
							world.setGameRule(GameRule.SPAWN_RADIUS, Integer.valueOf(text));
						} catch (NumberFormatException ex) {
							return null;
						}
						return AnvilGUI.Response.close();
					}).text("Value").item(new ItemStack(Material.PAPER)).title("Rename the Paper to ur Value").plugin(Vanilla.getIntance()).open(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEspectatorsGenerateChunks"))) {
					if(world.getGameRuleValue(GameRule.SPECTATORS_GENERATE_CHUNKS) == Boolean.TRUE) {
						world.setGameRule(GameRule.SPECTATORS_GENERATE_CHUNKS, false);
					}else {
						world.setGameRule(GameRule.SPECTATORS_GENERATE_CHUNKS, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#2761EEuniversalAnger"))) {
					// Last toggle. The chain has no else, so names not listed here, such as those
					// of other gamerules, are ignored.
					if(world.getGameRuleValue(GameRule.UNIVERSAL_ANGER) == Boolean.TRUE) {
						world.setGameRule(GameRule.UNIVERSAL_ANGER, false);
					}else {
						world.setGameRule(GameRule.UNIVERSAL_ANGER, true);
					}
					updateInventory(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Vanilla.format("#FE1F14§lExit"))) {
					p.closeInventory();
				}
			}
		}
	}
	
	/**
	 * Called after every boolean toggle: reopens the gamerule menu for the player through
	 * GameruleMenu.openGameruleMenu, then plays the level-up sound at the player's location with
	 * volume and pitch 1.
	 */
	public void updateInventory(Player p) {
		GameruleMenu.openGameruleMenu(p);
		p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
	}
}
