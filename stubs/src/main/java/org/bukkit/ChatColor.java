// Stand-in for the Bukkit API, which can't be had here: the chat colours Spank uses, each printed as
// its colour code.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f');
	
	private final char code;
	
	ChatColor(char code) {
		this.code = code;
	}
	public String toString() {
		return "\u00A7" + code;
	}
}
