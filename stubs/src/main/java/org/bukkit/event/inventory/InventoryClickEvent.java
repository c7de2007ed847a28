// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of the top inventory of a view. */
public class InventoryClickEvent extends InventoryEvent {
    private final int slot;

    public InventoryClickEvent(InventoryView view, int slot) {
        super(view);
        this.slot = slot;
    }

    public HumanEntity getWhoClicked() {
        return getView().getPlayer();
    }

    public InventoryType.SlotType getSlotType() {
        InventoryType type = getInventory().getType();
        boolean result = type == InventoryType.ANVIL && slot == 2 || type == InventoryType.WORKBENCH && slot == 0;
        return result ? InventoryType.SlotType.RESULT : InventoryType.SlotType.CONTAINER;
    }

    /** The item in the clicked slot itself, or null when it is empty. */
    public ItemStack getCurrentItem() {
        return getInventory().getItem(slot);
    }
}
