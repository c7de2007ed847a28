/*
 * Runs each chat command of the plug-in as an op, a plain player or the console, and checks the
 * messages, modes, positions, health and inventories that follow. Expected look lines are prefixes
 * of the full line, so only the fields they name are checked.
 */
package de.elviria.vanillafeatures;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.elviria.vanillafeatures.main.Vanilla;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {
    private static final String PREFIX = Vanilla.Prefix;

    @Test
    void gmSetsOwnAndAnotherPlayersModeAndRefusesAnUnknownMode() {
        // /gm 1 gives Steve CREATIVE, and /gm 3 Alex gives Alex SPECTATOR with a notice to both.
        // The unknown mode 7 yields the usage, and Alex, who is not an op, gets the no-permission
        // text.
        String printed = run("join Steve", "op Steve", "join Alex", "Steve /gm 1", "Steve /gm 3 Alex", "Steve look", "Alex look",
                "Steve /gm 7", "Alex /gm 1");
        assertPrinted(printed, "Steve at world 0.5 64.0 0.5, CREATIVE", "Alex at world 0.5 64.0 0.5, SPECTATOR",
                message("Alex", PREFIX + "#00F504Your GameMode was set to SPECTATOR by Steve!"),
                message("Steve", PREFIX + "#00F504Alex's GameMode is now SPECTATOR!"),
                message("Steve", PREFIX + "§b/gm <0|1|2|3> [Player]"), message("Alex", Vanilla.noperms));
    }

    @Test
    void teleportMovesTheSenderOrAnotherPlayerAndRefusesAnOfflineName() {
        run("join Steve", "op Steve", "join Alex", "join Bob");
        Player alex = Bukkit.getPlayer("Alex");
        // No console action moves a player, so Alex is placed at 5.5 64 7.5 directly. Bob (sent to
        // Alex) and Steve (sent to Alex) must both end there.
        alex.teleport(new Location(alex.getWorld(), 5.5, 64, 7.5));
        String printed = run("Steve /teleport Bob Alex", "Steve /teleport Alex", "Steve look", "Bob look", "Steve /teleport Nobody");
        assertPrinted(printed, "Steve at world 5.5 64.0 7.5", "Bob at world 5.5 64.0 7.5", message("Steve", "#FE1F14This player is offline"));
    }

    @Test
    void chatClearPushesOutTheChatOfEveryoneAndNeedsThePermission() {
        String printed = run("join Steve", "op Steve", "join Alex", "Steve /chatclear", "Alex /chatclear");
        // Alex must receive 100 blank lines and then the notice in one unbroken run. Alex then
        // lacks the permission to clear the chat himself.
        String cleared = String.join("", Collections.nCopies(100, "[Alex] \n")) + message("Alex", "#15A5FFThe chat was cleared by #0AE973Steve");
        assertPrinted(printed, cleared, message("Alex", Vanilla.noperms));
    }

    @Test
    void godProtectsItsPlayerFromDamage() {
        String printed = run("join Steve", "op Steve", "join Alex", "Steve /god", "Steve damage 5", "Alex damage 5", "Steve look", "Alex look");
        // Steve's godmode blocks the 5 damage, so he stays at 20.0 while Alex drops to 15.0.
        assertPrinted(printed, "Steve at world 0.5 64.0 0.5, SURVIVAL, flight not allowed, health 20.0",
                "Alex at world 0.5 64.0 0.5, SURVIVAL, flight not allowed, health 15.0");
        // Turning godmode on for Alex and off for Steve swaps the outcome: Alex stays at 15.0 and
        // Steve falls from 20.0 to 15.0.
        printed = run("Steve /god Alex", "Steve /god", "Alex damage 5", "Steve damage 5", "Alex look", "Steve look");
        assertPrinted(printed, message("Alex", PREFIX + "#00F504GodMode activated by Steve!"),
                "Alex at world 0.5 64.0 0.5, SURVIVAL, flight not allowed, health 15.0",
                "Steve at world 0.5 64.0 0.5, SURVIVAL, flight not allowed, health 15.0");
    }

    @Test
    void flyTogglesFlightForOneselfOrANamedPlayerAndShowsTheUsageForAnUnknownName() {
        String printed = run("join Steve", "op Steve", "join Alex", "Steve /fly", "Steve /fly Alex", "Steve look", "Alex look", "Steve /fly Nobody");
        // The unknown name Nobody leaves Steve with only the bare usage line /fly.
        assertPrinted(printed, "Steve at world 0.5 64.0 0.5, SURVIVAL, flight allowed", "Alex at world 0.5 64.0 0.5, SURVIVAL, flight allowed",
                message("Alex", PREFIX + "#00F504Fly is now activated by Steve!"), "[Steve] /fly\n");
    }

    @Test
    void configReloadTellsOnlyThePlayersWithTheNotifyPermission() {
        String printed = run("join Steve", "op Steve", "join Alex", "join Bob", "perm Bob vanillafeatures.configreload.notify", "Steve /configreload");
        String notice = PREFIX + "#00F504Config has been reloaded by Steve!";
        assertPrinted(printed, message("Steve", notice), message("Bob", notice));
        // Alex has neither op nor the notify permission, so he must receive no line at all.
        assertFalse(printed.contains("[Alex]"), printed);
    }

    @Test
    void msgReachesTheTargetAndReplyAnswersTheLastSender() {
        // Alex's /r goes to Steve because Steve wrote to him last. Each expected text keeps a
        // space after its last word.
        String printed = run("join Steve", "join Alex", "Steve /msg Alex hi there", "Alex /r hello", "Steve /msg Steve me", "Steve /msg Nobody hi");
        assertPrinted(printed, message("Steve", "#0AE973You §8» #800000Alex §8» §7hi there "),
                message("Alex", "#0AE973Steve §8» #800000You §8» §7hi there "),
                message("Steve", "#0AE973Alex §8» #800000You §8» §7hello "),
                message("Steve", "#FE1F14You cannot write to yourself!"), message("Steve", "#FE1F14This player is offline"));
    }

    @Test
    void enderChestAndWorkbenchOpenForPlayersOnly() {
        run("join Steve", "op Steve", "Steve /enderchest");
        Player steve = Bukkit.getPlayer("Steve");
        // The top inventory must be the very ender chest object of Steve, not a copy.
        assertSame(steve.getEnderChest(), steve.getOpenInventory().getTopInventory());
        String printed = run("Steve /workbench", "Steve look", "console /enderchest", "console /workbench");
        // The console gets a plain refusal for each of the two commands.
        assertPrinted(printed, "view Crafting\n", "You must be a player!\nYou must be a player!\n");
    }

    @Test
    void hatSwapsTheHeldItemWithTheHelmetButNotAStack() {
        // The diamond helmet goes to the head first, and two diamonds are refused as a stack.
        // Holding paper then replaces the diamonds, and the next /hat puts the paper on the head
        // and hands back the helmet.
        String printed = run("join Steve", "op Steve", "Steve hold DIAMOND_HELMET", "Steve /hat", "Steve hold DIAMOND 2", "Steve /hat",
                "Steve hold PAPER", "Steve /hat", "Steve look");
        assertPrinted(printed, message("Steve", "#FE1F14The stack must not be more than one item"),
                "helmet ItemStack{PAPER x 1}, hand ItemStack{DIAMOND_HELMET x 1}");
    }

    @Test
    void headDropsTheNamedPlayersHead() {
        String printed = run("join Steve", "op Steve", "Steve /head Notch", "entities", "Steve /head");
        // The head drops at Steve's position with Notch as its owner, and /head without a name
        // gives the usage.
        assertPrinted(printed, "DROPPED_ITEM at world 0.5 64.0 0.5 holding ItemStack{PLAYER_HEAD x 1, owner=Notch}",
                message("Steve", PREFIX + "§b/head <PlayerName>"));
    }
}
