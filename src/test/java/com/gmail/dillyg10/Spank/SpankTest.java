/*
 * Drives the Spank plugin through a Server that reads plugin.yml, enables the plugin and parses
 * typed lines, then checks what each player's log records. Each test starts from a fresh server
 * where Alice holds all four Spank permissions and Bob holds none. Tests type "join" lines to
 * reset a player, because joining replaces the Player under that name with one at 20 health and an
 * empty log. Results are read from health, fire ticks and logged lines, and explosions show up as
 * log lines.
 */
package com.gmail.dillyg10.Spank;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class SpankTest {
	
	Server server;
	
	@Before
	public void start() throws Exception {
		// Building the Server also calls onEnable and registers it as Bukkit's static server, so
		// player() and sent() depend on this running first.
		server = new Server();
		server.type("join Alice Spank.spank Spank.explosive Spank.fire Spank.death");
		server.type("join Bob");
	}
	Player player(String name) {
		// Matches by case-insensitive prefix, shortest name winning, and gives null when none
		// match, so sent() throws NullPointerException for an unknown name.
		return server.getPlayer(name);
	}
	// True when some line of the player's log holds the text.
	boolean sent(String name, String text) {
		for(String line : player(name).log){
			if(line.contains(text)){
				return true;
			}
		}
		return false;
	}
	
	@Test
	public void startLoadsAndEnablesThePlugin() throws Exception {
		// The handler goes on the "Minecraft" logger before a second Server is built, so that
		// server's enable message is captured; it is never removed.
		final List<String> logged = new ArrayList<String>();
		Logger.getLogger("Minecraft").addHandler(new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}
			public void flush() {}
			public void close() {}
		});
		assertTrue(new Server().plugin instanceof Spank);
		assertTrue(logged.contains("Spank enabled, start 'a spakin!"));
	}
	@Test
	public void pages() {
		server.type("Alice /spank");
		server.type("Alice /spank help");
		server.type("Alice /spank help param");
		server.type("Alice /spank info");
		assertTrue(sent("Alice", "Need help?"));
		assertTrue(sent("Alice", "+=====HELP=====+"));
		assertTrue(sent("Alice", "+=====PARAMS=====+"));
		assertTrue(sent("Alice", "V 1.0"));
	}
	@Test
	public void plainSpankMatchesPrefixAndReportsOfflineNames() {
		// "bO" reaches Bob by prefix ignoring case, and 20 to 17 shows a plain spank takes 3.
		server.type("Alice /spank bO");
		assertEquals(17, player("Bob").getHealth());
		assertTrue(sent("Bob", "You have been SPANKED!"));
		server.type("Alice /spank Zed");
		assertTrue(sent("Alice", "Zed Is not online!"));
		assertEquals(17, player("Bob").getHealth());
	}
	@Test
	public void hardSpankSendsTheJoinedWords() {
		server.type("Alice /spank Bob hard nice one");
		// A hard spank takes 5 (20 to 15), and each sent word is followed by a space, hence "nice
		// one ".
		assertEquals(15, player("Bob").getHealth());
		assertTrue(sent("Bob", "nice one "));
	}
	@Test
	public void explosiveSpank() {
		for(String param : new String[]{"explosive", "tnt", "explode"}){
			// Rejoining resets Bob to 20 health and an empty log, so 13 means each alias took 7 on
			// its own.
			server.type("join Bob");
			server.type("Alice /spank Bob " + param);
			assertEquals(13, player("Bob").getHealth());
			assertTrue(sent("Bob", "Bob explosion 4.0"));
		}
	}
	@Test
	public void fireSpank() {
		for(String param : new String[]{"fire", "light"}){
			server.type("join Bob");
			server.type("Alice /spank Bob " + param);
			assertEquals(10000, player("Bob").getFireTicks());
		}
	}
	@Test
	public void deathSpank() {
		for(String param : new String[]{"death", "instakill"}){
			server.type("join Bob");
			server.type("Alice /spank Bob " + param);
			assertEquals(0, player("Bob").getHealth());
		}
	}
	@Test
	public void msgSpank() {
		for(String param : new String[]{"msg", "m"}){
			server.type("join Bob");
			server.type("Alice /spank Bob " + param + " hi there");
			assertEquals(17, player("Bob").getHealth());
			assertTrue(sent("Bob", "hi there "));
		}
		assertTrue(sent("Alice", "You have spanked Bob with a msg!"));
	}
	@Test
	public void everySpankReportsAnOfflineName() {
		for(String param : new String[]{"hard", "tnt", "fire", "death", "msg hi"}){
			// Rejoining gives Alice a fresh log, so an earlier pass's line cannot satisfy the
			// check.
			server.type("join Alice Spank.spank Spank.explosive Spank.fire Spank.death");
			server.type("Alice /spank Zed " + param);
			assertTrue(sent("Alice", "Zed Is not online!"));
		}
	}
	@Test
	public void spanksTakeHealthNoLowerThanZero() {
		// setHealth throws below 0, so from 2 health each spank must clamp to 0 rather than
		// subtract past it.
		for(String param : new String[]{"", " hard", " tnt", " msg hi"}){
			server.type("join Bob");
			player("Bob").setHealth(2);
			server.type("Alice /spank Bob" + param);
			assertEquals(0, player("Bob").getHealth());
		}
	}
	@Test
	public void unknownParameter() {
		server.type("Alice /spank Bob wiggle");
		assertTrue(sent("Alice", "Incorrect Parameter!"));
	}
	@Test
	public void eachSpankNeedsItsPermission() {
		String[][] spanks = {{"", "Spank.spank"}, {" hard", "Spank.spank"}, {" msg hi", "Spank.spank"}, {" tnt", "Spank.explosive"}, {" fire", "Spank.fire"}, {" death", "Spank.death"}};
		for(String[] spank : spanks){
			// Carol holds every permission but the one this spank needs.
			server.type("join Carol " + "Spank.spank Spank.explosive Spank.fire Spank.death".replace(spank[1], ""));
			server.type("Carol /spank Bob" + spank[0]);
			assertEquals("[Carol] " + ChatColor.RED + "You don't have permission!", player("Carol").log.get(0));
		}
		// Bob never rejoins here, so his log spans all six refused attempts.
		assertTrue(player("Bob").log.isEmpty());
	}
	@Test
	public void otherCommandsAreNotHandled() {
		// Calling onCommand directly skips the plugin.yml check in Server.type, so the plugin
		// itself must return false.
		assertFalse(server.plugin.onCommand(player("Alice"), new Command("heal"), "heal", new String[0]));
	}
	@Test
	public void consoleIsToldOnlyPlayersCanSpank() {
		final List<String> told = new ArrayList<String>();
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				told.add(message);
			}
			public boolean hasPermission(String permission) {
				return true;
			}
		};
		// The console grants every permission, so only the player check can refuse.
		assertTrue(server.plugin.onCommand(console, new Command("spank"), "spank", new String[]{"Bob"}));
		assertEquals(ChatColor.RED + "Only players can spank!", told.get(0));
		assertTrue(player("Bob").log.isEmpty());
	}
}
