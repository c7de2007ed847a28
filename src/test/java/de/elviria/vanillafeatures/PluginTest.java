/*
 * Gives every test a server with the plug-in loaded from the class folder and captures everything
 * printed to standard output, so that tests can assert on console text. Output goes back to the
 * real stream after each test.
 */
package de.elviria.vanillafeatures;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.elviria.vanillafeatures.main.Vanilla;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Starts the stand-in server with the plug-in, loaded from its plugin.yml as a server loads it, on a fresh config.yml. */
public abstract class PluginTest {
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    protected Server server;

    @BeforeEach
    void start() throws Exception {
        // Deleting the config first lets the plug-in write its defaults again, so a value set by
        // config() in one test does not reach the next.
        Vanilla.getConfigFile().delete();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        server = new Server();
        server.load(new File("classes"));
    }

    @AfterEach
    void restoreOutput() {
        System.setOut(stdout);
    }

    /** Runs console lines and returns what they printed. */
    protected String run(String... lines) {
        // Only the output of these lines is returned; earlier output is dropped.
        printed.reset();
        for (String line : lines) {
            server.run(line);
        }
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }

    protected static void config(String path, Object value) throws IOException {
        YamlConfiguration cfg = Vanilla.getConfiguration();
        cfg.set(path, value);
        cfg.save(Vanilla.getConfigFile());
    }

    /**
     * This is a substring check, so a part may be a fragment of a line or may span several lines.
     */
    protected static void assertPrinted(String printed, String... parts) {
        for (String part : parts) {
            assertTrue(printed.contains(part), "missing: " + part + "\nin:\n" + printed);
        }
    }

    protected static String message(String player, String text) {
        return "[" + player + "] " + Vanilla.format(text) + "\n";
    }
}
