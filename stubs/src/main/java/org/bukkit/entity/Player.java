// Stand-in for the Bukkit API, which can't be had here: a player, who holds health, fire ticks and
// permissions. What the player is sent and what happens to it is printed and kept in log.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	
	private final String name;
	private final List<String> permissions;
	private int health = 20;
	private int fireTicks;
	public final List<String> log = new ArrayList<String>();
	
	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}
	public String getDisplayName() {
		return name;
	}
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
	public void sendMessage(String message) {
		report("[" + name + "] " + message);
	}
	public int getHealth() {
		return health;
	}
	// As on the host, health outside 0 to 20 is refused.
	public void setHealth(int health) {
		if(health < 0 || health > 20){
			throw new IllegalArgumentException("Health must be between 0 and 20");
		}
		this.health = health;
		report(name + " health " + health);
	}
	public int getFireTicks() {
		return fireTicks;
	}
	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
		report(name + " fire ticks " + fireTicks);
	}
	public World getWorld() {
		return new World();
	}
	public Location getLocation() {
		return new Location(this);
	}
	public void report(String line) {
		log.add(line);
		System.out.println(line);
	}
}
