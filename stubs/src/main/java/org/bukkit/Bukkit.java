// Stand-in for the Bukkit API, which can't be had here: the server a plug-in runs on.
package org.bukkit;

public class Bukkit {
	
	private static Server server;
	
	public static Server getServer() {
		return server;
	}
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
