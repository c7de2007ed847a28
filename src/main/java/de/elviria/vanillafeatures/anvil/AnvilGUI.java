/*
 * Opens an anvil whose first slot holds the given item, renamed to the starting text, and watches
 * it through a private inner listener registered with the plugin. Builder gathers the plugin,
 * title, text, item and callback, and open builds the GUI for one player. Plugin and item must be
 * set first, since the constructor uses both. A click on the result slot hands the player and the
 * result item's display name to the callback. Closing the anvil unregisters the listener.
 */
package de.elviria.vanillafeatures.anvil;

import java.util.function.BiFunction;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

// An anvil in which a player types a text: a click on its result hands the text to the complete function
public class AnvilGUI {

	private final Player player;
	private final BiFunction<Player, String, Response> completeFunction;
	private final Inventory inventory;
	/**
	 * There is one listener per GUI, so unregistering it on close leaves other open anvils
	 * working.
	 */
	private final Listener listener = new ListenUp();

	private AnvilGUI(Plugin plugin, Player player, String title, String text, ItemStack item, BiFunction<Player, String, Response> completeFunction) {
		this.player = player;
		this.completeFunction = completeFunction;
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(text);
		item.setItemMeta(meta);
		inventory = Bukkit.createInventory(null, InventoryType.ANVIL, title);
		inventory.setItem(0, item);
		// The listener is registered before the inventory opens, so the first click is already
		// seen.
		Bukkit.getPluginManager().registerEvents(listener, plugin);
		player.openInventory(inventory);
	}

	private class ListenUp implements Listener {

		@EventHandler
		public void onInventoryClick(InventoryClickEvent e) {
			if (!e.getInventory().equals(inventory))
				return;
			// Nothing can be taken out of the anvil
			e.setCancelled(true);
			if (e.getSlotType() == InventoryType.SlotType.RESULT && e.getCurrentItem() != null) {
				Response response = completeFunction.apply(player, e.getCurrentItem().getItemMeta().getDisplayName());
				// A null Response keeps the anvil open, so the callback can reject the text and
				// let the player edit it.
				if (response != null) {
					player.closeInventory();
				}
			}
		}

		@EventHandler
		public void onInventoryClose(InventoryCloseEvent e) {
			// Every close event reaches this listener, so only this GUI's own inventory triggers
			// the removal.
			if (e.getInventory().equals(inventory))
				HandlerList.unregisterAll(this);
		}
	}

	public static class Builder {

		private BiFunction<Player, String, Response> completeFunction;
		private String text = "";
		private ItemStack item;
		private String title = "";
		private Plugin plugin;

		public Builder onComplete(BiFunction<Player, String, Response> completeFunction) {
			this.completeFunction = completeFunction;
			return this;
		}

		public Builder text(String text) {
			this.text = text;
			return this;
		}

		public Builder item(ItemStack item) {
			this.item = item;
			return this;
		}

		public Builder title(String title) {
			this.title = title;
			return this;
		}

		public Builder plugin(Plugin plugin) {
			this.plugin = plugin;
			return this;
		}

		public AnvilGUI open(Player player) {
			return new AnvilGUI(plugin, player, title, text, item, completeFunction);
		}
	}

	// What the anvil does once the complete function has run: close() closes it
	public static class Response {

		private Response() {
		}

		public static Response close() {
			return new Response();
		}
	}
}
