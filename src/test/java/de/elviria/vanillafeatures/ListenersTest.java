/*
 * Checks the plug-in's event listeners: the death message, colour codes in anvil names and signs,
 * harvesting crops by right-click, and blocking farmland trampling. It also checks how config
 * switches change them.
 */
package de.elviria.vanillafeatures;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class ListenersTest extends PluginTest {

    @Test
    void deathTellsTheWorldAndBlockCoordinates() {
        // The spawn point 0.5 64 0.5 floors to the block coordinates 0 64 0.
        assertPrinted(run("join Steve", "Steve die"),
                message("Steve", "#C30E0EYou died in #FFD700world #C30E0Eat X: #FFD700" + "0 #C30E0EY: #FFD700" + "64 #C30E0EZ: #FFD700" + "0"));
    }

    @Test
    void anvilResultNamesAreColouredUnlessThePermissionIsMissing() throws Exception {
        String printed = run("join Steve", "setblock 2 64 0 ANVIL", "Steve hold PAPER", "Steve rightclick 2 64 0", "Steve rename &cRed",
                "Steve click 2", "Steve look");
        assertPrinted(printed, "2: ItemStack{PAPER x 1, name=§cRed}");
        // Steve is no op, so once the permission is required his name stays uncoloured.
        config("Listener.ColorAnvilListener.PermissionNeeded", true);
        assertPrinted(run("Steve rename &cRed", "Steve click 2", "Steve look"), "2: ItemStack{PAPER x 1, name=&cRed}");
    }

    @Test
    void signLinesAreColouredUnlessThePermissionIsMissing() throws Exception {
        String printed = run("join Steve", "op Steve", "join Alex", "Alex sign 0 64 1 &aHello|#FF0000Red||");
        assertPrinted(printed, "sign: §aHello | §x§F§F§0§0§0§0Red |  | \n");
        // The hex colour is still converted when the server reports 1.17.1.
        server.minecraftVersion = "1.17.1";
        assertPrinted(run("Alex sign 0 64 1 #FF0000Red|||"), "sign: §x§F§F§0§0§0§0Red");
        config("Listener.ColoredSignListener.PermissionNeeded", true);
        // Alex lacks the permission and keeps the raw code, while Steve is an op and gets it
        // coloured.
        assertPrinted(run("Alex sign 0 64 1 &aHello|||", "Steve sign 0 64 2 &aHello|||"), "sign: &aHello", "sign: §aHello");
    }

    @Test
    void rightClickHarvestsAndReplantsOnlyAGrownCrop() {
        String printed = run("join Steve", "setblock 1 63 0 FARMLAND", "setblock 1 64 0 WHEAT[age=7]", "Steve rightclick 1 64 0",
                "block 1 64 0", "Steve rightclick 1 64 0", "entities");
        // Harvesting the grown wheat drops one item at the block centre, which is 1 64 0 plus 0.5
        // on each axis. The replant resets the age to 0.
        assertPrinted(printed, "minecraft:wheat[age=0]", "DROPPED_ITEM at world 1.5 64.5 0.5 holding ItemStack{WHEAT x 1}\n");
        // A second right-click on the age-0 wheat must not add another drop.
        assertFalse(printed.contains("WHEAT x 1}\nDROPPED_ITEM"), printed);
    }

    @Test
    void farmlandIsNotTrampledUnlessTheListenerIsDisabled() throws Exception {
        assertPrinted(run("join Steve", "setblock 1 63 0 FARMLAND", "Steve step 1 63 0", "block 1 63 0"), "minecraft:farmland");
        config("Listener.NoCropTramplingListener.Enabled", false);
        assertPrinted(run("Steve step 1 63 0", "block 1 63 0"), "minecraft:dirt");
    }
}
