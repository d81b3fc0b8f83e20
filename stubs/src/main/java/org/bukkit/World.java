// Stand-in for the Bukkit API, which can't be had here. The world is the game's engine, which is not
// rebuilt: an explosion is reported, not simulated.
package org.bukkit;

public class World {
	
	public void createExplosion(Location location, float power) {
		location.player.report(location.player.getDisplayName() + " explosion " + power);
	}
}
