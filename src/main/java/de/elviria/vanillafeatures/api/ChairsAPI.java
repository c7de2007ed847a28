/*
 * Answers whether a player is seated by checking for their key in the Vanilla instance's
 * chairList.
 */
package de.elviria.vanillafeatures.api;

import de.elviria.vanillafeatures.main.Vanilla;

import org.bukkit.entity.Player;

public class ChairsAPI {

	Vanilla main;
	
	public ChairsAPI(Vanilla instance) {
		main = instance;
	}

	public boolean isSitting(Player player) {
		if(main.chairList.containsKey(player)) {
			return true;
		}else {
			return false;
		}
	}
}
