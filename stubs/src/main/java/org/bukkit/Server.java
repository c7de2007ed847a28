// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: loads one plug-in, keeps one flat world named "world", and takes one console line a tick,
 * each a player's action or a look at the world (see the README).
 */
public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    private final World world = new World("world");
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };
    private JavaPlugin plugin;
    /** The Minecraft version that the server reports. */
    public String minecraftVersion = "1.16.5";

    public Server() {
        // Each new server replaces the static one that Bukkit returns, unlike Bukkit, whose
        // setServer refuses a second server.
        Bukkit.server = this;
        HandlerList.unregisterAll();
    }

    /** Starts the server with the plug-in jar named first, reads console lines until "stop" or the end of input. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Server server = new Server();
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.run(line);
        }
        server.stop();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /** Loads a plug-in jar, or a folder of its classes, from its plugin.yml, gives it its commands and enables it. */
    @SuppressWarnings("unchecked")
    public void load(File file) throws Exception {
        new File("plugins").mkdir();
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Map<String, String> usages = new HashMap<>();
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, options) ->
                usages.put(name, Objects.toString(options == null ? null : options.get("usage"), "/<command>")));
        plugin = (JavaPlugin) Class.forName(description.get("main").toString(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(description.get("name").toString(), usages);
        plugin.onEnable();
        System.out.println("[" + plugin.getName() + "] Enabled");
    }

    public void stop() {
        plugin.onDisable();
        HandlerList.unregisterAll();
        System.out.println("[" + plugin.getName() + "] Disabled");
    }

    /** Runs one console line, then ends the tick. */
    public void run(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "":
                    break;
                case "join":
                    // Joining fires no join event, unlike on a Bukkit server. Rejoining under the
                    // same name replaces the earlier player.
                    players.put(words[1].toLowerCase(), new Player(words[1], new Location(world, 0.5, 64, 0.5)));
                    break;
                case "op":
                    player(words[1]).setOp(true);
                    break;
                case "perm":
                    player(words[1]).addPermission(words[2]);
                    break;
                case "setblock":
                    String[] data = words[4].split("[\\[\\]]");
                    block(words, 1).setBlockData(BlockData.create(Material.valueOf(data[0]), data.length > 1 ? data[1] : ""));
                    break;
                case "block":
                    System.out.println(block(words, 1).getBlockData().getAsString());
                    break;
                case "entities":
                    for (Entity entity : world.getEntities()) {
                        System.out.println(entity.getType() + " at " + entity.getLocation()
                                + (entity instanceof Item ? " holding " + ((Item) entity).getItemStack() : ""));
                    }
                    break;
                case "console":
                    dispatch(console, words);
                    break;
                default:
                    act(player(words[0]), words, line.trim());
            }
        } catch (RuntimeException e) {
            System.out.println("Cannot run '" + line + "': " + e);
        }
        // The scheduler advances one tick per console line, not twenty a second as on a Bukkit
        // server, and it does so even when the line failed.
        scheduler.tick();
    }

    private Player player(String name) {
        Player player = Bukkit.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " is online");
        }
        return player;
    }

    private Block block(String[] words, int from) {
        return world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private void dispatch(CommandSender sender, String[] words) {
        String label = words[1].substring(1);
        PluginCommand command = plugin.getCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
        }
    }

    private void act(Player player, String[] words, String line) {
        switch (words[1]) {
            case "hold":
                player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1));
                break;
            case "click":
                pluginManager.callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[2])));
                break;
            case "close":
                player.closeInventory();
                break;
            case "rename":
                Inventory anvil = player.getOpenInventory().getTopInventory();
                // No PrepareAnvilEvent fires here, unlike on a Bukkit server. The result is a copy
                // of the left item, named with the rest of the line with its spaces kept.
                ItemStack result = anvil.getItem(0).clone();
                ItemMeta meta = result.getItemMeta();
                meta.setDisplayName(line.split(" +", 3)[2]);
                result.setItemMeta(meta);
                anvil.setItem(2, result);
                break;
            case "rightclick":
                Block clicked = block(words, 2);
                if (!pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, clicked)).isCancelled()
                        && clicked.getType() == Material.ANVIL) {
                    openAnvil(player);
                }
                break;
            case "step":
                Block stepped = block(words, 2);
                if (!pluginManager.callEvent(new PlayerInteractEvent(player, Action.PHYSICAL, stepped)).isCancelled()
                        && stepped.getType() == Material.FARMLAND) {
                    // Every uncancelled step tramples farmland, whereas a Bukkit server tramples
                    // it only by chance on landing from a fall.
                    stepped.setType(Material.DIRT);
                }
                break;
            case "break":
                Block broken = block(words, 2);
                if (!pluginManager.callEvent(new BlockBreakEvent(broken, player)).isCancelled()) {
                    // The block just turns to air with no drops, whereas a Bukkit server drops its
                    // items after an uncancelled break in survival.
                    broken.setType(Material.AIR);
                }
                break;
            case "sign":
                String[] lines = {"", "", "", ""};
                String[] written = line.split(" +", 6)[5].split("\\|", -1);
                System.arraycopy(written, 0, lines, 0, Math.min(4, written.length));
                block(words, 2).setType(Material.OAK_SIGN);
                pluginManager.callEvent(new SignChangeEvent(player, lines));
                System.out.println("sign: " + String.join(" | ", lines));
                break;
            case "damage":
                if (!pluginManager.callEvent(new EntityDamageEvent(player)).isCancelled()) {
                    player.setHealth(Math.max(0, player.getHealth() - Double.parseDouble(words[2])));
                }
                break;
            case "die":
                // Only the event fires, and health, items and position stay. On a Bukkit server
                // the player dies and drops the inventory unless a game rule keeps it.
                pluginManager.callEvent(new PlayerDeathEvent(player));
                break;
            case "sneak":
                player.setSneaking(true);
                if (player.isInsideVehicle()) {
                    player.teleport(player.getLocation());
                }
                player.setSneaking(false);
                break;
            case "quit":
                pluginManager.callEvent(new PlayerQuitEvent(player));
                players.remove(player.getName().toLowerCase());
                break;
            case "look":
                look(player);
                break;
            default:
                if (!words[1].startsWith("/")) {
                    throw new IllegalArgumentException("unknown action " + words[1]);
                }
                dispatch(player, words);
        }
    }

    /** Right-clicking an anvil opens it with the held item in its left slot. */
    private void openAnvil(Player player) {
        Inventory anvil = Bukkit.createInventory(null, InventoryType.ANVIL, "Repair & Name");
        ItemStack held = player.getInventory().getItemInMainHand();
        // A Bukkit anvil opens empty, but here the held item moves straight into the left slot and
        // leaves the hand empty.
        anvil.setItem(0, held.getType() == Material.AIR ? null : held);
        player.getInventory().setItemInMainHand(null);
        player.openInventory(anvil);
    }

    private void look(Player player) {
        System.out.println(player.getName() + " at " + player.getLocation() + ", " + player.getGameMode()
                + ", flight " + (player.getAllowFlight() ? "allowed" : "not allowed") + ", health " + player.getHealth()
                + ", " + (player.isInsideVehicle() ? "sitting on " + player.getVehicle().getType() : "standing")
                + ", helmet " + Objects.toString(player.getInventory().getHelmet(), "none")
                + ", hand " + player.getInventory().getItemInMainHand());
        InventoryView view = player.getOpenInventory();
        if (view != null) {
            System.out.println("view " + view.getTitle());
            for (int slot = 0; slot < view.getTopInventory().getSize(); slot++) {
                if (view.getTopInventory().getItem(slot) != null) {
                    System.out.println("  " + slot + ": " + view.getTopInventory().getItem(slot));
                }
            }
        }
    }
}
