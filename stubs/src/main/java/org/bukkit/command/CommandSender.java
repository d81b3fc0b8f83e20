// Stand-in for the Bukkit API, which can't be had here: whoever types a command.
package org.bukkit.command;

public interface CommandSender {
	
	public void sendMessage(String message);
	public boolean hasPermission(String permission);
}
