/*
 * Reloads the plugin configuration from its file when a player with the configured permission, or
 * "*", runs the command with no arguments. Online players holding the configured notify
 * permission, or "*", are then told who reloaded it.
 */
package de.elviria.vanillafeatures.commands;

import de.elviria.vanillafeatures.main.Vanilla;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ConfigReloadCMD implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // The permission name is read from the configuration on each call, so a reload changes
            // it for the next use.
            if (!p.hasPermission(Vanilla.getConfiguration().getString("Commands.ConfigReload.Permission")) && !p.hasPermission("*")) {
                p.sendMessage(Vanilla.format(Vanilla.noperms));
            } else {
                // With any arguments nothing happens, and true is still returned, so no usage text
                // is shown.
                if (args.length == 0) {
                    YamlConfiguration.loadConfiguration(Vanilla.getConfigFile());
                    try {
                        // Loads into the existing configuration object, so later getConfiguration
                        // calls see the new values. On an I/O or YAML error the stack trace is
                        // printed, only the sender is told, and no one is notified.
                        Vanilla.getConfiguration().load(Vanilla.getConfigFile());
                    } catch (IOException | InvalidConfigurationException e) {
                        e.printStackTrace();
                        p.sendMessage(Vanilla.format(Vanilla.Prefix + "#FE1F14" + "Config could not be reloaded!"));
                        return true;
                    }

                    for (Player all : Bukkit.getOnlinePlayers()) {
                        // The notify permission is read after the reload, so a changed value takes
                        // effect at once. The sender is included if they hold it.
                        if (all.hasPermission(Vanilla.getConfiguration().getString("Commands.ConfigReload.Notify.Permission")) || all.hasPermission("*")) {
                            all.sendMessage(Vanilla.format(Vanilla.Prefix + "#00F504" + "Config has been reloaded by " + p.getName() + "!"));
                        }
                    }
                    return true;

                }
            }
        } else {
            sender.sendMessage("You must be a player!");
        }
        return true;
    }
}
