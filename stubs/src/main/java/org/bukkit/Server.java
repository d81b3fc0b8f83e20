// Stand-in for the Bukkit API, which can't be had here: the players that are online.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Server {
	
	Map<String, Player> players = new LinkedHashMap<String, Player>();
	
	// Matches online players by case-insensitive name prefix, the shortest name first, so a whole name
	// wins; null when none match.
	public Player getPlayer(String name) {
		String found = null;
		for(String online : players.keySet()){
			if(online.toLowerCase().startsWith(name.toLowerCase()) && (found == null || online.length() < found.length())){
				found = online;
			}
		}
		return players.get(found);
	}
}
