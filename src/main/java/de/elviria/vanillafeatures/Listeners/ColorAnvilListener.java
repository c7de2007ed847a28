/*
 * Rewrites the name on an anvil's result item when a player clicks it. It turns ampersand codes
 * into section-sign codes, then passes the name through Vanilla.format. onInventoryClickEvent
 * filters the click and, when the config demands it, checks permissions, while translateColors
 * does the character scan.
 */
package de.elviria.vanillafeatures.Listeners;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permissible;

public class ColorAnvilListener implements Listener{

	/**
	 * Characters allowed after '&'; any other character leaves the ampersand untouched.
	 */
	public String colors = "0123456789abcdefklmnor";
	
	@EventHandler
    public void onInventoryClickEvent(InventoryClickEvent e){
        if(e.isCancelled())
            return;
        if(e.getInventory().getType() != InventoryType.ANVIL)
            return;
        if(e.getSlotType() != InventoryType.SlotType.RESULT)
            return;
        if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null)
            return;
        // With PermissionNeeded true, a clicker lacking both the configured permission and "*"
        // gets the name unchanged. Otherwise every clicker gets the translated name.
        if(Vanilla.getConfiguration().getBoolean("Listener.ColorAnvilListener.PermissionNeeded") == true){
            if(!e.getWhoClicked().hasPermission(Vanilla.getConfiguration().getString("Listener.ColorAnvilListener.Permission"))){
                    if(!e.getWhoClicked().hasPermission("*")){
                        return;
                    }
            }
            ItemMeta meta = e.getCurrentItem().getItemMeta();
            String name = this.translateColors(e.getWhoClicked(), meta.getDisplayName());
            meta.setDisplayName(Vanilla.format(name));
            e.getCurrentItem().setItemMeta(meta);
        }else{
            ItemMeta meta = e.getCurrentItem().getItemMeta();
            String name = this.translateColors(e.getWhoClicked(), meta.getDisplayName());
            meta.setDisplayName(Vanilla.format(name));
            e.getCurrentItem().setItemMeta(meta);
        }
    }
	
	// Replaces '&' followed by a known color/format code with the section sign
	private String translateColors(Permissible p, String text){
        String coloredText = "";
        for(int i = 0; i < text.length(); i++){
            char c = text.charAt(i);
            boolean succsess = false;
            // The bounds check keeps a trailing '&' as a literal, so "&aHi&" becomes "§aHi&".
            // "&zX" stays unchanged because z is not in colors.
            if(c == '&' && i + 1 < text.length()){
                char color = text.charAt(i+1);
                if(this.colors.contains(String.valueOf(color))){
                    coloredText += "§" + color;
                    succsess = true;
                    // Skips the code character so it is not appended a second time by the next
                    // iteration.
                    i++;
                }
            }
            if(succsess == false){
                coloredText += c;
            }
        }
        return coloredText;
    }
	
}
