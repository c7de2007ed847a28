/*
 * Declares the operations an anvil-container implementation supplies: creating the container,
 * assigning and tracking its numeric container ID, opening and closing its window by packet,
 * setting it as the player's active container with a slot listener, and converting it to a Bukkit
 * Inventory. Containers are passed as plain Object.
 */
package de.elviria.vanillafeatures.anvil;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public interface VersionWrapper
{
  public int getNextContainerId(Player player, Object container);
  
  public void handleInventoryCloseEvent(Player player);
  
  public void sendPacketOpenWindow(Player player, int containerId, String title);
  
  public void sendPacketCloseWindow(Player player, int containerId);
  
  public void setActiveContainerDefault(Player player);
  
  public void setActiveContainer(Player player, Object container);
  
  public void setActiveContainerId(Object container, int containerId);
  
  public void addActiveContainerSlotListener(Object container, Player player);
  
  public Inventory toBukkitInventory(Object container);
  
  public Object newContainerAnvil(Player player, String title);
}
