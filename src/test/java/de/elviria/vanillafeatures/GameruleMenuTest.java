/*
 * Opens the gamerule menu as an op and checks three things: clicking a rule's block flips its
 * colour and value, slot 44 closes the menu, and an anvil opened from the menu takes a typed
 * number as the rule's value.
 */
package de.elviria.vanillafeatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import de.elviria.vanillafeatures.main.Vanilla;
import de.elviria.vanillafeatures.utils.ItemManager;

import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class GameruleMenuTest extends PluginTest {

    @Test
    void menuShowsTheRulesAndAClickFlipsOneUntilExit() {
        String printed = run("join Steve", "op Steve", "Steve /gamerule", "Steve look", "Steve click 13", "Steve look");
        assertPrinted(printed, "13: ItemStack{GREEN_CONCRETE x 1, name=§x§2§7§6§1§E§EdoDaylightCycle}",
                "13: ItemStack{RED_CONCRETE x 1, name=§x§2§7§6§1§E§EdoDaylightCycle}");
        assertFalse(run("Steve click 44", "Steve look").contains("view"));
        // A chest titled like the menu flips nothing for a player without the permission
        run("join Alex");
        Player alex = Bukkit.getPlayer("Alex");
        // The chest has the same title as the menu, formatted the same way, so only the missing
        // permission can stop the flip. Steve already turned doDaylightCycle off, so a flip by
        // Alex's click on the red block would make it true again.
        Inventory chest = Bukkit.createInventory(null, 54, Vanilla.format("           #15607EGamerule-Menu"));
        chest.setItem(13, ItemManager.createItem(Material.RED_CONCRETE, Vanilla.format("#2761EEdoDaylightCycle")));
        alex.openInventory(chest);
        run("Alex click 13");
        assertEquals(false, alex.getWorld().getGameRuleValue(GameRule.DO_DAYLIGHT_CYCLE));
    }

    @Test
    void aNumberTypedInTheAnvilSetsItsRule() {
        String printed = run("join Steve", "op Steve", "Steve /gamerule", "Steve click 32", "Steve look");
        assertPrinted(printed, "view Rename the Paper to ur Value\n  0: ItemStack{PAPER x 1, name=Value}");
        assertFalse(run("Steve rename 50", "Steve click 2", "Steve look").contains("view"));
        // The rule at slot 32, whose default is 24, now shows 50 as its current value.
        assertPrinted(run("Steve /gamerule", "Steve look"), "32: ItemStack{BLACK_CONCRETE x 1, name=§x§2§7§6§1§E§EmaxEntityCramming, lore=[§7§lDefault Value: 24, , §a§lCurrent Value: 50]}");
    }
}
