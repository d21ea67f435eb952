// Stand-in for Bukkit's Server and a Minecraft server: loads one plug-in, runs typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	final Map<String, PluginCommand> commands = new HashMap<>();
	final ConsoleCommandSender console = new ConsoleCommandSender();

	/** Loads the plug-in in jar (a jar or classes folder); a player "name:op" is an op. */
	@SuppressWarnings("unchecked")
	public Server(File jar, File pluginsDir, String... online) throws Exception {
		for (String name : online) {
			String[] parts = name.split(":");
			players.put(parts[0].toLowerCase(), new Player(this, parts[0], name.endsWith(":op")));
		}
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		((Map<String, Map<String, Object>>) yml.get("commands")).forEach((name, command) ->
				commands.put(name, new PluginCommand(name, (String) command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsDir, (String) yml.get("name")), commands);
		plugin.onEnable();
	}

	/**
	 * Sends to the players only; Bukkit's broadcastMessage also sends the text to the console.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
	}

	/**
	 * Only an exact name, in any case, is found here; Bukkit's getPlayer also accepts the start of
	 * an online player's name.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/** Runs "/cmd args" as the console, "player /cmd args" as that player. */
	public void run(String line) {
		String[] words = line.trim().split(" +");
		CommandSender sender = console;
		if (!words[0].startsWith("/")) {
			sender = getPlayer(words[0]);
			words = Arrays.copyOfRange(words, 1, words.length);
		}
		PluginCommand command = words.length == 0 ? null : commands.get(words[0].substring(1).toLowerCase());
		if (sender == null || command == null) {
			System.out.println("Unknown player or command: " + line);
			return;
		}
		command.execute(sender, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
	}

	/** Arguments: the plug-in's jar, the plugins folder, the online players. */
	public static void main(String[] args) throws Exception {
		String[] online = Arrays.copyOfRange(args, 2, args.length);
		Server server = new Server(new File(args[0]), new File(args[1]), online);
		System.out.println("Online: " + String.join(", ", online).replace(":op", " (op)"));
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::run);
	}
}
