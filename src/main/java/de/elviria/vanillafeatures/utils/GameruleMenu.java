/*
 * Builds a six-row chest view that shows the on/off and numeric game rules of the world a player
 * is in, then opens it for that player. The single method reads every rule straight from the World
 * on each call, so the view is a snapshot and does not update while it is open. Boolean rules
 * become green or red concrete. Four numeric rules become black concrete whose lore shows a fixed
 * default and the live value. The top and bottom rows are framed with black glass panes, item
 * creation is delegated to ItemManager, and the finished inventory is kept in a static field
 * shared by all callers.
 */
package de.elviria.vanillafeatures.utils;

import de.elviria.vanillafeatures.main.Vanilla;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class GameruleMenu {
    /**
     * Holds the inventory built by the latest openGameruleMenu call, and every call replaces it.
     * If two players open the menu, the field refers only to the second one's view, while the
     * first player's separate inventory stays open because this code never closes it.
     */
    public static Inventory inv;

    /**
     * Rule values come from p.getWorld(), so a player in another world or dimension sees that
     * world's own rules, not those of the main world.
     */
    public static void openGameruleMenu(Player p) {
        World world = p.getWorld();
        // A null holder means the inventory is not tied to any block or entity. The 54 slots give
        // six rows of nine, indexed 0 to 53 row by row. The title runs through Vanilla.format, and
        // its leading spaces push it rightward in the window header.
        inv = Bukkit.createInventory(null, 54, Vanilla.format("           #15607EGamerule-Menu"));
        // Slots 0 to 8 make up the whole first row of filler panes. Their name is only a
        // formatting code, so hovering over them shows no readable label.
        inv.setItem(0, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));
        inv.setItem(1, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));
        inv.setItem(2, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));
        inv.setItem(3, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));
        inv.setItem(4, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));
        inv.setItem(5, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));
        inv.setItem(6, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));
        inv.setItem(7, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));
        inv.setItem(8, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));


        // Each boolean rule gets one slot in reading order, starting at slot 9. The block is green
        // when the value is Boolean.TRUE and red otherwise, which also covers a null value. The
        // label is the rule's in-game name, so it stays the same whichever colour is shown.
        if(world.getGameRuleValue(GameRule.ANNOUNCE_ADVANCEMENTS) == Boolean.TRUE) {
            inv.setItem(9, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEannounceAdvancements")));
        } else {
            inv.setItem(9, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEannounceAdvancements")));
        }

        if(world.getGameRuleValue(GameRule.COMMAND_BLOCK_OUTPUT) == Boolean.TRUE) {
            inv.setItem(10, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEcommandBlockOutput")));
        } else {
            inv.setItem(10, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEcommandBlockOutput")));
        }

        if(world.getGameRuleValue(GameRule.DISABLE_ELYTRA_MOVEMENT_CHECK) == Boolean.TRUE) {
            inv.setItem(11, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEdisableElytraMovementCheck")));
        } else {
            inv.setItem(11, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEdisableElytraMovementCheck")));
        }

        if(world.getGameRuleValue(GameRule.DISABLE_RAIDS) == Boolean.TRUE) {
            inv.setItem(12, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEdisableRaids")));
        } else {
            inv.setItem(12, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEdisableRaids")));
        }

        if(world.getGameRuleValue(GameRule.DO_DAYLIGHT_CYCLE) == Boolean.TRUE) {
            inv.setItem(13, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEdoDaylightCycle")));
        } else {
            inv.setItem(13, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEdoDaylightCycle")));
        }

        if(world.getGameRuleValue(GameRule.DO_ENTITY_DROPS) == Boolean.TRUE) {
            inv.setItem(14, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEdoEntityDrops")));
        } else {
            inv.setItem(14, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEdoEntityDrops")));
        }

        if(world.getGameRuleValue(GameRule.DO_FIRE_TICK) == Boolean.TRUE) {
            inv.setItem(15, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEdoFireTick")));
        } else {
            inv.setItem(15, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEdoFireTick")));
        }

        if(world.getGameRuleValue(GameRule.DO_INSOMNIA) == Boolean.TRUE) {
            inv.setItem(16, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEdoInsomnia")));
        } else {
            inv.setItem(16, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEdoInsomnia")));
        }

        if(world.getGameRuleValue(GameRule.DO_IMMEDIATE_RESPAWN) == Boolean.TRUE) {
            inv.setItem(17, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEdoImmediateRespawn")));
        } else {
            inv.setItem(17, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEdoImmediateRespawn")));
        }

        // Slot 18 starts the next row of rules, since rows wrap every nine slots (18 / 9 = 2,
        // column 0).
        if(world.getGameRuleValue(GameRule.DO_LIMITED_CRAFTING) == Boolean.TRUE) {
            inv.setItem(18, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEdoLimitedCrafting")));
        } else {
            inv.setItem(18, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEdoLimitedCrafting")));
        }

        if(world.getGameRuleValue(GameRule.DO_MOB_LOOT) == Boolean.TRUE) {
            inv.setItem(19, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEdoMobLoot")));
        } else {
            inv.setItem(19, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEdoMobLoot")));
        }

        if(world.getGameRuleValue(GameRule.DO_MOB_SPAWNING) == Boolean.TRUE) {
            inv.setItem(20, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEdoMobSpawning")));
        } else {
            inv.setItem(20, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEdoMobSpawning")));
        }

        if(world.getGameRuleValue(GameRule.DO_PATROL_SPAWNING) == Boolean.TRUE) {
            inv.setItem(21, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEdoPatrolSpawning")));
        } else {
            inv.setItem(21, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEdoPatrolSpawning")));
        }

        if(world.getGameRuleValue(GameRule.DO_TILE_DROPS) == Boolean.TRUE) {
            inv.setItem(22, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEdoTileDrops")));
        } else {
            inv.setItem(22, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEdoTileDrops")));
        }

        if(world.getGameRuleValue(GameRule.DO_TRADER_SPAWNING) == Boolean.TRUE) {
            inv.setItem(23, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEdoTraderSpawning")));
        } else {
            inv.setItem(23, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEdoTraderSpawning")));
        }

        if(world.getGameRuleValue(GameRule.DO_WEATHER_CYCLE) == Boolean.TRUE) {
            inv.setItem(24, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEdoWeatherCycle")));
        } else {
            inv.setItem(24, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEdoWeatherCycle")));
        }

        if(world.getGameRuleValue(GameRule.DROWNING_DAMAGE) == Boolean.TRUE) {
            inv.setItem(25, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEdrowningDamage")));
        } else {
            inv.setItem(25, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEdrowningDamage")));
        }

        if(world.getGameRuleValue(GameRule.FALL_DAMAGE) == Boolean.TRUE) {
            inv.setItem(26, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEfallDamage")));
        } else {
            inv.setItem(26, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEfallDamage")));
        }

        if(world.getGameRuleValue(GameRule.FIRE_DAMAGE) == Boolean.TRUE) {
            inv.setItem(27, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEfireDamage")));
        } else {
            inv.setItem(27, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEfireDamage")));
        }

        if(world.getGameRuleValue(GameRule.FORGIVE_DEAD_PLAYERS) == Boolean.TRUE) {
            inv.setItem(28, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEforgiveDeadPlayers")));
        } else {
            inv.setItem(28, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEforgiveDeadPlayers")));
        }

        if(world.getGameRuleValue(GameRule.KEEP_INVENTORY) == Boolean.TRUE) {
            inv.setItem(29, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEkeepInventory")));
        } else {
            inv.setItem(29, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEkeepInventory")));
        }

        if(world.getGameRuleValue(GameRule.LOG_ADMIN_COMMANDS) == Boolean.TRUE) {
            inv.setItem(30, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EElogAdminCommands")));
        } else {
            inv.setItem(30, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EElogAdminCommands")));
        }

        // Numeric rules use black concrete and carry lore instead of colour. The value is unboxed
        // into an int, so a null result from getGameRuleValue would throw a NullPointerException
        // before the menu opens.
        int cmdvalue = world.getGameRuleValue(GameRule.MAX_COMMAND_CHAIN_LENGTH);
        List<String> cmdlore = new ArrayList<>();
        // The lore reads top to bottom: a default typed into the string, an empty spacer line,
        // then the live value. Only the third line can differ between calls.
        cmdlore.add("§7§lDefault Value: 65536");
        cmdlore.add("");
        // String concatenation turns the int into decimal text, so a chain length of 1000 renders
        // as "§a§lCurrent Value: 1000".
        cmdlore.add("§a§lCurrent Value: " + cmdvalue);
        // Slot 31 falls mid-row (31 / 9 = 3, column 4), so numeric and boolean rules share rows
        // rather than each kind getting rows of its own.
        inv.setItem(31, ItemManager.createLoreItem(Material.BLACK_CONCRETE, Vanilla.format("#2761EEmaxCommandChainLength"), cmdlore));

        // Same three-line pattern as above. A world left at 24 shows Current Value: 24 under
        // Default Value: 24.
        int entityvalue = world.getGameRuleValue(GameRule.MAX_ENTITY_CRAMMING);
        List<String> entitylore = new ArrayList<>();
        entitylore.add("§7§lDefault Value: 24");
        entitylore.add("");
        entitylore.add("§a§lCurrent Value: " + entityvalue);
        inv.setItem(32, ItemManager.createLoreItem(Material.BLACK_CONCRETE, Vanilla.format("#2761EEmaxEntityCramming"), entitylore));

        // Boolean rules resume straight after the two numeric slots, keeping the slot sequence
        // free of gaps up to 41.
        if(world.getGameRuleValue(GameRule.MOB_GRIEFING) == Boolean.TRUE) {
            inv.setItem(33, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEmobGriefing")));
        } else {
            inv.setItem(33, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEmobGriefing")));
        }

        if(world.getGameRuleValue(GameRule.NATURAL_REGENERATION) == Boolean.TRUE) {
            inv.setItem(34, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEnaturalRegeneration")));
        } else {
            inv.setItem(34, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEnaturalRegeneration")));
        }

        // randomTickSpeed sits between the boolean rules at 34 and 36, so it takes slot 35, the
        // last column of the fourth row (35 / 9 = 3, remainder 8).
        int tickspeedvalue = world.getGameRuleValue(GameRule.RANDOM_TICK_SPEED);
        List<String> tickspeedlore = new ArrayList<>();
        tickspeedlore.add("§7§lDefault Value: 3");
        tickspeedlore.add("");
        tickspeedlore.add("§a§lCurrent Value: " + tickspeedvalue);
        inv.setItem(35, ItemManager.createLoreItem(Material.BLACK_CONCRETE, Vanilla.format("#2761EErandomTickSpeed"), tickspeedlore));

        if(world.getGameRuleValue(GameRule.REDUCED_DEBUG_INFO) == Boolean.TRUE) {
            inv.setItem(36, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEreducedDebugInfo")));
        } else {
            inv.setItem(36, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEreducedDebugInfo")));
        }

        if(world.getGameRuleValue(GameRule.SEND_COMMAND_FEEDBACK) == Boolean.TRUE) {
            inv.setItem(37, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEsendCommandFeedback")));
        } else {
            inv.setItem(37, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEsendCommandFeedback")));
        }

        if(world.getGameRuleValue(GameRule.SHOW_DEATH_MESSAGES) == Boolean.TRUE) {
            inv.setItem(38, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEshowDeathMessages")));
        } else {
            inv.setItem(38, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEshowDeathMessages")));
        }

        // spawnRadius takes slot 39. With the world set to 0, the lore still shows Default Value:
        // 10 above Current Value: 0.
        int spawnradiusvalue = world.getGameRuleValue(GameRule.SPAWN_RADIUS);
        List<String> spawnradiuslore = new ArrayList<>();
        spawnradiuslore.add("§7§lDefault Value: 10");
        spawnradiuslore.add("");
        spawnradiuslore.add("§a§lCurrent Value: " + spawnradiusvalue);
        inv.setItem(39, ItemManager.createLoreItem(Material.BLACK_CONCRETE, Vanilla.format("#2761EEspawnRadius"), spawnradiuslore));

        if(world.getGameRuleValue(GameRule.SPECTATORS_GENERATE_CHUNKS) == Boolean.TRUE) {
            inv.setItem(40, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEspectatorsGenerateChunks")));
        } else {
            inv.setItem(40, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEspectatorsGenerateChunks")));
        }

        // universalAnger at slot 41 is the last rule. Slots 42 and 43 are never set and stay
        // empty.
        if(world.getGameRuleValue(GameRule.UNIVERSAL_ANGER) == Boolean.TRUE) {
            inv.setItem(41, ItemManager.createItem(Material.GREEN_CONCRETE, Vanilla.format("#2761EEuniversalAnger")));
        } else {
            inv.setItem(41, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEuniversalAnger")));
        }

        // The exit door sits at slot 44, the right end of the fifth row (44 / 9 = 4, column 8).
        // createenchantItem gives it a hidden enchantment, so it glows among the plain blocks.
        inv.setItem(44, ItemManager.createenchantItem(Material.DARK_OAK_DOOR, Vanilla.format("#FE1F14§lExit")));
        // Slots 45 to 53 mirror the top border as the full bottom row.
        inv.setItem(45, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));
        inv.setItem(46, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));
        inv.setItem(47, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));
        inv.setItem(48, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));
        inv.setItem(49, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));
        inv.setItem(50, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));
        inv.setItem(51, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));
        inv.setItem(52, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));
        inv.setItem(53, ItemManager.createItem(Material.BLACK_STAINED_GLASS_PANE, "§0"));

        // Opening comes last, so the player sees the menu with every slot filled. The view keeps
        // the values read here, and this class never refreshes it.
        p.openInventory(inv);

    }
}
