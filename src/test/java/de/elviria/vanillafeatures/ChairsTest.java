/*
 * Drives the sit command and right-clicks on stairs through console lines, then checks where
 * players end up, what entities exist and what ChairsAPI reports. A chair shows up as an ARROW
 * entity, so a missing "ARROW" in the entity listing is how each test proves that a chair was
 * removed.
 */
package de.elviria.vanillafeatures;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.elviria.vanillafeatures.api.ChairsAPI;
import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class ChairsTest extends PluginTest {

    @Test
    void sitSeatsThePlayerOnceAndNotOnAir() {
        // The second /sit must be refused because Steve is already seated. Sitting moves him from
        // the spawn height 64.0 down to 63.4, which is the arrow's own position.
        String printed = run("join Steve", "join Alex", "Steve /sit", "Steve look", "entities", "Steve /sit");
        assertPrinted(printed, "Steve at world 0.5 63.4 0.5, SURVIVAL, flight not allowed, health 20.0, sitting on ARROW",
                "ARROW at world 0.5 63.4 0.5", message("Steve", "#FE1F14You're already sitting!"));
        ChairsAPI api = new ChairsAPI(Vanilla.getIntance());
        assertTrue(api.isSitting(Bukkit.getPlayer("Steve")));
        assertFalse(api.isSitting(Bukkit.getPlayer("Alex")));
        // Clearing the block under the spawn point 0.5 64 0.5 leaves Alex nothing to sit on.
        assertPrinted(run("setblock 0 63 0 AIR", "Alex /sit"), message("Alex", "#FE1F14You can not sit on air"));
    }

    @Test
    void rightClickWithAnEmptyHandSitsOnBottomStairsWithGroundBelowUntilSneaking() {
        // Top-half stairs, a slab with air beneath it and a hand holding paper must each fail to
        // seat him.
        String printed = run("join Steve", "setblock 1 64 1 OAK_STAIRS[half=top]", "setblock 1 65 2 OAK_SLAB[type=bottom]",
                "setblock 1 64 0 OAK_STAIRS[half=bottom]", "Steve rightclick 1 64 1", "Steve rightclick 1 65 2", "Steve hold PAPER",
                "Steve rightclick 1 64 0", "entities");
        assertFalse(printed.contains("ARROW"), printed);
        assertPrinted(run("Steve hold AIR", "Steve rightclick 1 64 0", "Steve look"), "Steve at world 1.5 63.95 0.5, SURVIVAL, flight not allowed, health 20.0, sitting on ARROW");
        printed = run("Steve sneak", "Steve look", "entities");
        assertPrinted(printed, "Steve at world 0.5 64.0 0.5, SURVIVAL, flight not allowed, health 20.0, standing");
        assertFalse(printed.contains("ARROW"), printed);
    }

    @Test
    void quittingDyingOrBreakingTheChairsBlockRemovesTheChair() {
        for (String leave : new String[] {"Steve die", "Steve break 0 63 0", "Steve quit"}) {
            String printed = run("join Steve", "Steve /sit", leave, "entities");
            assertFalse(printed.contains("ARROW"), leave + ": " + printed);
        }
    }
}
