/*
 * Checks that enabling binds an executor to each listed command and writes default config values,
 * and that stopping the server takes every player off their chair.
 */
package de.elviria.vanillafeatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

    @Test
    void enablesWithAnExecutorForEachCommandAndWritesTheDefaults() {
        for (String name : "gm god fly configreload gamerule teleport chatclear sit msg r enderchest workbench hat head".split(" ")) {
            assertNotNull(Vanilla.getIntance().getCommand(name).getExecutor(), name);
        }
        YamlConfiguration cfg = Vanilla.getConfiguration();
        assertEquals("vanillafeatures.gm", cfg.getString("Commands.GM.Permission"));
        assertEquals(2, cfg.getInt("Chairs.Chairs-Range"));
    }

    @Test
    void disablingTakesEveryoneOffTheirChairs() {
        run("join Steve", "Steve /sit");
        server.stop();
        // The server still answers console lines after stop, so Steve is looked at with the
        // plug-in disabled.
        String printed = run("Steve look", "entities");
        assertPrinted(printed, "standing");
        assertFalse(printed.contains("ARROW"), printed);
    }
}
