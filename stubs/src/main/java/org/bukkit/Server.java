// Stand-in for the Bukkit API, which can't be had here, and for the server that runs a plug-in: it
// loads the plug-in that plugin.yml names, enables it, hands it the commands typed on standard input
// and disables it when the input ends.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	public final JavaPlugin plugin;
	Map<?, ?> commands;
	Map<String, Player> players = new LinkedHashMap<String, Player>();
	
	public Server() throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin)Class.forName((String)yml.get("main")).getDeclaredConstructor().newInstance();
		commands = (Map<?, ?>)yml.get("commands");
		Bukkit.setServer(this);
		plugin.onEnable();
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine()){
			server.type(line);
		}
		server.plugin.onDisable();
	}
	
	// "join NAME [PERMISSION...]" brings NAME online with 20 health; "NAME /LABEL [ARGS...]" is a
	// command NAME types.
	public void type(String line) {
		String[] words = line.split(" ");
		String[] args = Arrays.copyOfRange(words, 2, words.length);
		if(words[0].equals("join")){
			players.put(words[1], new Player(words[1], Arrays.asList(args)));
		}else{
			Player player = players.get(words[0]);
			String label = words[1].substring(1);
			if(commands.containsKey(label)){
				plugin.onCommand(player, new Command(label), label, args);
			}else{
				player.sendMessage("Unknown command");
			}
		}
	}
	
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
