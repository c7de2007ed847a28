/*
 * Plugin entry point that wires the plugin together and holds state shared by the commands.
 * onEnable stores the instance in a static field first, so executors and listeners can reach it
 * through getIntance, then binds command names, registers listeners and writes defaults into
 * config.yml. getConfiguration and format are the helpers the commands use for settings and
 * coloured text. Three player-keyed maps carry the sit state written by the sit command, and the
 * chair methods read them to remove chairs, with onDisable clearing chairs of online players.
 */
package de.elviria.vanillafeatures.main;

import de.elviria.vanillafeatures.Listeners.ColorAnvilListener;
import de.elviria.vanillafeatures.Listeners.ColoredSignListener;
import de.elviria.vanillafeatures.Listeners.DeathCordsListener;
import de.elviria.vanillafeatures.Listeners.GameRuleMenuListener;
import de.elviria.vanillafeatures.Listeners.HarvestListener;
import de.elviria.vanillafeatures.Listeners.NoCropTramplingListener;
import de.elviria.vanillafeatures.Listeners.PlayerSitListener;
import de.elviria.vanillafeatures.commands.ChatClearCMD;
import de.elviria.vanillafeatures.commands.ConfigReloadCMD;
import de.elviria.vanillafeatures.commands.EnderChestCMD;
import de.elviria.vanillafeatures.commands.FlyCMD;
import de.elviria.vanillafeatures.commands.GMCMD;
import de.elviria.vanillafeatures.commands.GameruleCMD;
import de.elviria.vanillafeatures.commands.GodCMD;
import de.elviria.vanillafeatures.commands.HatCMD;
import de.elviria.vanillafeatures.commands.HeadCMD;
import de.elviria.vanillafeatures.commands.MSGCMD;
import de.elviria.vanillafeatures.commands.ReplyCMD;
import de.elviria.vanillafeatures.commands.SitCMD;
import de.elviria.vanillafeatures.commands.TeleportCMD;
import de.elviria.vanillafeatures.commands.WorkbenchCMD;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Vanilla extends JavaPlugin {

	/**
	 * Both strings contain #RRGGBB codes, which the commands turn into colours by passing them
	 * through format.
	 */
	public static String Prefix = "#FFD700Vanilla #FFB251Features §r§7| ";
	public static String noperms = "#FE1F14I'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.";
	public static List<Player> GODS = new ArrayList<Player>();
	private List<String> useableChairList = new ArrayList<>();
	/**
	 * Standing location of each seated player; the chair methods act only on players present here.
	 */
	public HashMap<Player, Location> playerLocation = new HashMap<>();
	public HashMap<Player, Location> chairLocation = new HashMap<>();
	/**
	 * The arrow each player sits on; SitCMD tests this map to refuse a second seat.
	 */
	public HashMap<Player, Entity> chairList = new HashMap<>();
	/**
	 * Null until onEnable runs.
	 */
	public static Vanilla instance;

	/**
	 * Both paths are relative to the server's working directory, not taken from the plugin's data
	 * folder.
	 */
	public File ordner = new File("plugins/VanillaFeatures");
	public static File file = new File("plugins/VanillaFeatures", "config.yml");

	@Override
	public void onEnable() {
		instance = this;
		loadCmds();
		loadListeners();
		// Config is written after commands are bound; executors only read it when a command runs,
		// which happens after onEnable returns.
		setupConfig();
	}

	@Override
	public void onDisable() {
		deleteAllChairs();
	}

	/**
	 * Creates the folder and an empty file if absent, then adds defaults; with copyDefaults(true)
	 * the save writes only keys missing from the file, so values an admin changed are kept.
	 */
	private void setupConfig() {
		if (!ordner.exists()) {
			ordner.mkdir();
		}
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// The two entries become the default for Chairs.Chair-Blocks.
		useableChairList.add("stairs");
		useableChairList.add("slabs");
		cfg.addDefault("Commands.GM.Permission", "vanillafeatures.gm");
		cfg.addDefault("Commands.God.Permission", "vanillafeatures.god");
		cfg.addDefault("Commands.Fly.Permission", "vanillafeatures.fly");
		cfg.addDefault("Commands.ConfigReload.Permission", "vanillafeatures.configreload");
		cfg.addDefault("Commands.ConfigReload.Notify.Permission", "vanillafeatures.configreload.notify");
		cfg.addDefault("Commands.GameRule.Permission", "vanillafeatures.gamerule");
		cfg.addDefault("Commands.Teleport.Permission", "vanillafeatures.teleport");
		cfg.addDefault("Commands.ChatClear.Permission", "vanillafeatures.chatclear");
		cfg.addDefault("Commands.ChatClear.Message", "#15A5FFThe chat was cleared by #0AE973%player%");
		cfg.addDefault("Commands.Sit.PermissionNeeded", false);
		cfg.addDefault("Commands.Sit.Permission", "vanillafeatures.sit");
		cfg.addDefault("Commands.MSG.PermissionNeeded", false);
		cfg.addDefault("Commands.MSG.Permission", "vanillafeatures.msg");
		cfg.addDefault("Commands.MSG.ToTarget", "#0AE973You §8» #800000%target% §8» §7%msg%");
		cfg.addDefault("Commands.MSG.FromTarget", "#0AE973%player% §8» #800000You §8» §7%msg%");
		cfg.addDefault("Commands.Reply.PermissionNeeded", false);
		cfg.addDefault("Commands.Reply.Permission", "vanillafeatures.reply");
		cfg.addDefault("Commands.EnderChest.Permission", "vanillafeatures.enderchest");
		cfg.addDefault("Commands.Workbench.PermissionNeeded", false);
		cfg.addDefault("Commands.Workbench.Permission", "vanillafeatures.workbench");
		cfg.addDefault("Commands.Hat.PermissionNeeded", true);
		cfg.addDefault("Commands.Hat.Permission", "vanillafeatures.hat");
		cfg.addDefault("Commands.Head.PermissionNeeded", true);
		cfg.addDefault("Commands.Head.Permission", "vanillafeatures.head");
		cfg.addDefault("Listener.DeathCords.Message","#C30E0EYou died in #FFD700%world% #C30E0Eat X: #FFD700%x% #C30E0EY: #FFD700%y% #C30E0EZ: #FFD700%z%");
		cfg.addDefault("Listener.ColorAnvilListener.PermissionNeeded", false);
		cfg.addDefault("Listener.ColorAnvilListener.Permission", "vanillafeatures.coloranvil");
		cfg.addDefault("Listener.HarvestListener.Enabled", true);
		cfg.addDefault("Listener.NoCropTramplingListener.Enabled", true);
		cfg.addDefault("Listener.ColoredSignListener.PermissionNeeded", false);
		cfg.addDefault("Listener.ColoredSignListener.Permission", "vanillafeatures.coloranvil");
		cfg.addDefault("Chairs.Chair-Blocks", useableChairList);
		cfg.addDefault("Chairs.Chairs-Range", 2);
		cfg.options().copyDefaults(true);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void loadListeners() {
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new GodCMD(), this);
		pm.registerEvents(new DeathCordsListener(), this);
		pm.registerEvents(new GameRuleMenuListener(), this);
		pm.registerEvents(new PlayerSitListener(), this);
		pm.registerEvents(new ColorAnvilListener(), this);
		pm.registerEvents(new HarvestListener(), this);
		pm.registerEvents(new NoCropTramplingListener(), this);
		pm.registerEvents(new ColoredSignListener(), this);
	}

	private void loadCmds() {
		getCommand("gm").setExecutor(new GMCMD());
		getCommand("god").setExecutor(new GodCMD());
		getCommand("fly").setExecutor(new FlyCMD());
		getCommand("configreload").setExecutor(new ConfigReloadCMD());
		getCommand("gamerule").setExecutor(new GameruleCMD());
		getCommand("teleport").setExecutor(new TeleportCMD());
		getCommand("chatclear").setExecutor(new ChatClearCMD());
		getCommand("sit").setExecutor(new SitCMD());
		getCommand("msg").setExecutor(new MSGCMD());
		getCommand("r").setExecutor(new ReplyCMD());
		getCommand("enderchest").setExecutor(new EnderChestCMD());
		getCommand("workbench").setExecutor(new WorkbenchCMD());
		getCommand("hat").setExecutor(new HatCMD());
		getCommand("head").setExecutor(new HeadCMD());
	}
	
	/**
	 * Parses config.yml from disk on every call and caches nothing, so each permission check in
	 * the executors reads the file and edits take effect without a reload.
	 */
	public static YamlConfiguration getConfiguration() {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg;
	}
	
	public static File getConfigFile() {
		return file;
	}

	/**
	 * Matches a # followed by exactly six hex digits, e.g. #FE1F14.
	 */
	private static final Pattern pattern = Pattern.compile("#[a-fA-F0-9]{6}");

	public static String format(String msg) {
		// Hex colours exist from Minecraft 1.16 on
		if(!Bukkit.getVersion().matches(".*\\(MC: 1\\.([0-9]|1[0-5])\\b.*")) {
			Matcher match = pattern.matcher(msg);
			// Each found code is replaced everywhere in the string by its ChatColor sequence, then
			// the matcher is rebuilt on the new text because the old one still points at the
			// previous string; the loop ends once no #RRGGBB remains.
			while (match.find()) {
				String color = msg.substring(match.start(), match.end());
				msg = msg.replace(color, ChatColor.of(color) + "");
				match = pattern.matcher(msg);
			}
		}
		// Runs on every version, turning & codes such as &a into section-sign codes.
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
	
	public static Vanilla getIntance() {
		return instance;
	}

	/**
	 * Does nothing unless the player has a standing location; otherwise the teleport back is
	 * scheduled for one tick later while the map entries and the chair entity are removed at once.
	 */
	public void deleteChairAndTeleport(final Player sittingPlayer, Entity chairEntity) {
		if (this.playerLocation.containsKey(sittingPlayer)) {
            final Location standLocation = this.playerLocation.get(sittingPlayer);
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                @Override
                public void run() {
                    sittingPlayer.teleport(standLocation);
                }
            }, 1L);
            this.playerLocation.remove(sittingPlayer);
            this.chairList.remove(sittingPlayer);
            chairEntity.remove();
        }
	}

	/**
	 * Removes the chair and map entries like deleteChairAndTeleport but leaves the player where
	 * they are.
	 */
	public void deleteChair(final Player sittingPlayer, Entity chairEntity) {
		if (this.playerLocation.containsKey(sittingPlayer)) {
			// The chair removed is the one recorded in chairList, which replaces the passed
			// entity.
			chairEntity = this.chairList.get(sittingPlayer);
            this.playerLocation.remove(sittingPlayer);
            this.chairList.remove(sittingPlayer);
            chairEntity.remove();
        }
	}
	
	public void deleteAllChairs() {
		// Only online players are visited; each seated one loses the chair and is lifted two
		// blocks from their current location.
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (playerLocation.containsKey(p)) {
				Entity chairEntity = this.chairList.get(p);
	            chairEntity.remove();
	            p.teleport(p.getLocation().add(0, 2, 0));
			}
		}
	}
}
