package de.elviria.vanillafeatures;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class GameruleMenuTest extends PluginTest {

    @Test
    void menuShowsTheRulesAndAClickFlipsOneUntilExit() {
        String printed = run("join Steve", "op Steve", "Steve /gamerule", "Steve look", "Steve click 13", "Steve look");
        assertPrinted(printed, "13: ItemStack{GREEN_CONCRETE x 1, name=§x§2§7§6§1§E§EdoDaylightCycle}",
                "13: ItemStack{RED_CONCRETE x 1, name=§x§2§7§6§1§E§EdoDaylightCycle}");
        assertFalse(run("Steve click 44", "Steve look").contains("view"));
    }

    @Test
    void aNumberTypedInTheAnvilSetsItsRule() {
        String printed = run("join Steve", "op Steve", "Steve /gamerule", "Steve click 32", "Steve look");
        assertPrinted(printed, "view Rename the Paper to ur Value\n  0: ItemStack{PAPER x 1, name=Value}");
        assertFalse(run("Steve rename 50", "Steve click 2", "Steve look").contains("view"));
        assertPrinted(run("Steve /gamerule", "Steve look"), "32: ItemStack{BLACK_CONCRETE x 1, name=§x§2§7§6§1§E§EmaxEntityCramming, lore=[§7§lDefault Value: 24, , §a§lCurrent Value: 50]}");
    }
}
