/*
 * Handles the /spank chat command, letting a player damage, burn, blow up or kill another online
 * player and optionally pass them a text message. Enabling and disabling only write a log line;
 * all behaviour is in onCommand. It reads the first argument as the target name (or the words help
 * or info), the second as a mode keyword, and any further ones as message words. Each mode checks
 * its own permission, then that the target is online, then changes the target's health or fire
 * state and tells both players.
 */
package com.gmail.dillyg10.Spank;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Spank extends JavaPlugin {
	
	/**
	 * Writes to the logger named "Minecraft", so these lines appear in the server log rather than
	 * a plugin-specific one.
	 */
	Logger log = Logger.getLogger("Minecraft");
	public static Server server;
	
	public void onEnable() {
		log.info("Spank enabled, start 'a spakin!");
	}
	public void onDisable() {
		log.info("Spank Disabled...awww!");
	}
		
	/**
	 * Returns true once a /spank call is handled, whatever its outcome, and false for any other
	 * command name, which Bukkit treats as a usage error.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Console and command blocks are refused because every mode needs a sender Player for
		// permission checks and the display name in forwarded messages.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Only players can spank!");
			return cmd.getName().equalsIgnoreCase("spank");
		}
		Player player = (Player)sender;
		// The display name, not the login name, is what the target sees as the author of a
		// forwarded message.
		String name = player.getDisplayName();

		if(cmd.getName().equalsIgnoreCase("spank")){ // If the player typed /spank then do the following...
			Player target = null;
			
			if(args.length >= 1){
				// Bukkit's getPlayer matches online players by case-insensitive name prefix and
				// returns null when none match; each spank reports an offline name.
				target = Bukkit.getServer().getPlayer(args[0]);
				
				// With two or more arguments the second picks the mode; with one, the single word
				// is help, info or a plain target.
				if(args.length >= 2){
					if(args[1].equalsIgnoreCase("hard")){
						// Permission is checked before the online test, so an unpermitted sender
						// never learns whether the named player is online.
						if(!player.hasPermission("Spank.spank")){
							sender.sendMessage(ChatColor.RED + "You don't have permission!");
							return true;
						}
						if(target == null){
							sender.sendMessage(ChatColor.DARK_RED + args[0] + " Is not online!");
							return true;
						}
						int health = target.getHealth();
						health = health - 5;
						// Clamping keeps health from going negative, e.g. health 3 minus 5 gives
						// -2, stored as 0.
						int newHealth = Math.max(health, 0);	
						
						target.setHealth(newHealth);
						target.sendMessage(ChatColor.DARK_AQUA + "You have been SPANKED HARD!");
						sender.sendMessage(ChatColor.GREEN + "You have spanked " + args[0] + " very hard!");
						if(args.length >= 3){
							String playamsg = "";
							target.sendMessage(ChatColor.YELLOW + "Player " + name + " has said with your spank:");
							// Joins every argument from index 2 onward with a trailing space, e.g.
							// {"Bob","hard","nice","one"} gives "nice one ".
							for(int i = 2; i <= args.length-1; i ++){
								playamsg = playamsg + args[i] + " ";
							}
							
							target.sendMessage(ChatColor.GRAY + "" + playamsg);
							// When no message is given this branch falls through to the shared
							// return true after the chain.
							return true;
						}
					}else if(args[1].equalsIgnoreCase("explosive") || args[1].equalsIgnoreCase("tnt") || args[1].equalsIgnoreCase("explode")) {
						if(player.hasPermission("Spank.explosive")){
							if(target == null){
								sender.sendMessage(ChatColor.DARK_RED + args[0] + " Is not online!");
								return true;
							}
							// The explosion is created at the target's location after the 7-point
							// health cut, so its own damage comes on top of that cut.
							float explosionPower = 4;

							int health = target.getHealth();
							health = health - 7;
							int newHealth = Math.max(health, 0);	
							
							target.setHealth(newHealth);
							target.getWorld().createExplosion(target.getLocation(), explosionPower);
							target.sendMessage(ChatColor.DARK_AQUA + "You have been SPANKED WITH A BOOM!");
							sender.sendMessage(ChatColor.GREEN + "You have spanked " + args[0] + " with a boom!");
							if(args.length >= 3){
								String playamsg = "";
								target.sendMessage(ChatColor.YELLOW + "Player " + name + " has said with your spank:");
								for(int i = 2; i <= args.length-1; i ++){
									playamsg = playamsg + args[i] + " ";
								}
								
								target.sendMessage(ChatColor.GRAY + "" + playamsg);
								return true;
							}
						}else{
							player.sendMessage(ChatColor.RED + "You don't have permission!");
						}	
					}else if(args[1].equalsIgnoreCase("fire") || args[1].equalsIgnoreCase("light")) {
						if(player.hasPermission("Spank.fire")){
							if(target == null){
								sender.sendMessage(ChatColor.DARK_RED + args[0] + " Is not online!");
								return true;
							}
							
							// Fire ticks are game ticks at 20 per second, so 10000 keeps the
							// target burning for about 500 seconds unless put out.
							target.setFireTicks(10000);
							target.sendMessage(ChatColor.DARK_AQUA + "You have been SPANKED WITH HEAT");
							sender.sendMessage(ChatColor.GREEN + "You have spanked " + args[0] + " with heat!");
							if(args.length >= 3){
								String playamsg = "";
								target.sendMessage(ChatColor.YELLOW + "Player " + name + " has said with your spank:");
								for(int i = 2; i <= args.length-1; i ++){
									playamsg = playamsg + args[i] + " ";
								}
								
								target.sendMessage(ChatColor.GRAY + "" + playamsg);
								return true;
							}
						}else{
							player.sendMessage(ChatColor.RED + "You don't have permission!");
						}	
					}else if(args[1].equalsIgnoreCase("death") || args[1].equalsIgnoreCase("instakill")) {
						if(player.hasPermission("Spank.death")){
							if(target == null){
								sender.sendMessage(ChatColor.DARK_RED + args[0] + " Is not online!");
								return true;
							}
							// Setting health to zero kills the target outright, with no clamping
							// needed.
							target.setHealth(0);
							target.sendMessage(ChatColor.DARK_AQUA + "You have been SPANKED WITH DEATH");
							sender.sendMessage(ChatColor.GREEN + "You have spanked " + args[0] + " with death!");
							if(args.length >= 3){
								String playamsg = "";
								target.sendMessage(ChatColor.YELLOW + "Player " + name + " has said with your spank:");
								for(int i = 2; i <= args.length-1; i ++){
									playamsg = playamsg + args[i] + " ";
								}
								
								target.sendMessage(ChatColor.GRAY + "" + playamsg);
								return true;
							}
						}else{
							player.sendMessage(ChatColor.RED + "You don't have permission!");
						}
					}else if(args[1].equalsIgnoreCase("msg") || args[1].equalsIgnoreCase("m")){
						if(!player.hasPermission("Spank.spank")){
							sender.sendMessage(ChatColor.RED + "You don't have permission!");
							return true;
						}
						if(target == null){
							sender.sendMessage(ChatColor.DARK_RED + args[0] + " Is not online!");
							return true;
						}
						
						// Unlike the other modes, msg requires at least one message word and
						// reports help usage without it.
						if(args.length < 3){
							sender.sendMessage(ChatColor.RED + "Need help? /spank help");
							return true;
						}
						String playamsg = "";
						// The header reaches the target before the sender's confirmation and
						// before the 3-point health cut is applied.
						target.sendMessage(ChatColor.YELLOW + "Player " + name + " has said with your spank:");
						for(int i = 2; i <= args.length-1; i ++){
							playamsg = playamsg + args[i] + " ";
						}
						sender.sendMessage(ChatColor.GREEN + "You have spanked " + args[0] + " with a msg!");
						target.sendMessage(ChatColor.GRAY + "" + playamsg);
						int health = target.getHealth();
						health = health - 3;
						int newHealth = Math.max(health, 0);	
						
						target.setHealth(newHealth);
						return true;
					}else if(args[0].equalsIgnoreCase("help") && args[1].equalsIgnoreCase("param")){
						sender.sendMessage(ChatColor.GOLD + "+=====PARAMS=====+");
						sender.sendMessage(ChatColor.WHITE + "hard:" + " " + ChatColor.GOLD + "Spanks the player (-5 health)");
						sender.sendMessage(ChatColor.WHITE + "explosive:" + " " + ChatColor.GOLD + "Spanks the player with explosion (-7 health)");
						sender.sendMessage(ChatColor.WHITE + "fire:" + " " + ChatColor.GOLD + "Lights player on fire");
						sender.sendMessage(ChatColor.WHITE + "death:" + " " + ChatColor.GOLD + "instantly kills them");
						sender.sendMessage(ChatColor.GOLD + "+================+");
					}else{
						// Any unknown second word ends here, including a target name followed by a
						// misspelt mode.
						sender.sendMessage(ChatColor.RED + "Incorrect Parameter! (/spank help param)");
					}
				}else{
					// A single argument of help or info is tested before treating the word as a
					// player name, so players named help or info cannot be plain-spanked.
					if(args[0].equalsIgnoreCase("help")){					
						sender.sendMessage(ChatColor.GOLD + "+=====HELP=====+");
						sender.sendMessage(ChatColor.WHITE + "/spank <playername>" + " " + ChatColor.GOLD + "Spanks the player (-2 health)");
						sender.sendMessage(ChatColor.WHITE + "/spank <playername> [param]" + " " + ChatColor.GOLD + "Spanks the player (with param)");
						sender.sendMessage(ChatColor.WHITE + "/spank <playername> msg [message]" + " " + ChatColor.GOLD + "Spanks the player with a message (-2 health)");
						sender.sendMessage(ChatColor.WHITE + "/spank <playername> [param] [message]" + " " + ChatColor.GOLD + "Spanks the player    with a message (with param)");
						sender.sendMessage(ChatColor.WHITE + "/spank help param" + " " + ChatColor.GOLD + "Lists all the params");
						sender.sendMessage(ChatColor.WHITE + "/spank info" + " " + ChatColor.GOLD + "Dev info");
						sender.sendMessage(ChatColor.GOLD + "+==============+");
					}else{
						if(args[0].equalsIgnoreCase("info")){
							sender.sendMessage(ChatColor.GOLD + "+=====INFO=====+");
							sender.sendMessage(ChatColor.DARK_PURPLE + "Coded by:+Pluginmaker+");
							sender.sendMessage(ChatColor.DARK_PURPLE + "Idea by: Ideagiver");
							sender.sendMessage(ChatColor.DARK_PURPLE + "V 1.0");	
							sender.sendMessage(ChatColor.DARK_PURPLE + "dev@mail.example");
							sender.sendMessage(ChatColor.GOLD + "+=============+");
						}else{
							// The plain spank uses the same Spank.spank permission as hard and
							// msg.
							if(player.hasPermission("Spank.spank")){
																
									if(target == null){
										sender.sendMessage(ChatColor.DARK_RED + args[0] + " Is not online!");
									}else{
										int health = target.getHealth();
										health = health - 3;
										// Same clamping as the other damage modes: health 2 minus
										// 3 gives -1, stored as 0.
										int newHealth = Math.max(health, 0);
										
										target.setHealth(newHealth);
										target.sendMessage(ChatColor.DARK_AQUA + "You have been SPANKED!"); // tell the player they have been spanked
										sender.sendMessage(ChatColor.GREEN + "You have spanked " + args[0]); // Tell the player the spanking was executed

									}
								
							}else{
								sender.sendMessage(ChatColor.RED + "You don't have permission!");
							}	
						}
					
					}
				}
			}else{
				// With no arguments the command does nothing but point to the help page.
				sender.sendMessage(ChatColor.RED + "Need help?: /spank help");
				
			}		
			// Every /spank path from a player that does not return earlier ends here, so Bukkit
			// never shows the usage line for /spank.
			return true;
		}		
		// Only reached for commands other than spank that this plugin receives.
		return false; 
	} 
}
