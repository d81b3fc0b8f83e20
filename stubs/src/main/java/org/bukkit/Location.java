// Stand-in for the Bukkit API, which can't be had here: where a player stands.
package org.bukkit;

import org.bukkit.entity.Player;

public class Location {
	
	final Player player;
	
	public Location(Player player) {
		this.player = player;
	}
}
