// Stand-in for the Bukkit server, so the plug-in can run without a Minecraft server: it loads the
// plug-in named by plugin.yml and takes logins, commands, chat and logouts from a console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	/** Online players by lower-case name. */
	final Map<String, Player> players = new LinkedHashMap<>();
	/** Commands by lower-case name and alias. */
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final PrintStream out;

	/** Loads and enables the plug-in that plugin.yml names, with its data folder under root/plugins. */
	public Server(File root, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		// Each new Server replaces the last, where Bukkit refuses to set its server twice.
		Bukkit.server = this;
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(
				Server.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
		ConfigurationSection section = description.getConfigurationSection("commands");
		for (String name : section.getKeys(false)) {
			Command command = new Command();
			commands.put(name.toLowerCase(), command);
			for (String alias : section.getStringList(name + ".aliases")) {
				commands.put(alias.toLowerCase(), command);
			}
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.enable(this, new File(root, "plugins/" + description.getString("name")), commands);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * One console line: "join <player> [<permission>...]", "quit <player>",
	 * "<player> /<command> [<arg>...]", "<player> <message>" or "/<command> [<arg>...]" typed at
	 * the console itself, whose messages are printed as "[Console] <text>".
	 */
	public void handle(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].isEmpty()) {
			return;
		}
		if (words[0].startsWith("/")) {
			command(message -> out.println("[Console] " + message.replaceAll("\u00a7.", "")), words, 0);
			return;
		}
		if (words[0].equals("join")) {
			Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length), out);
			players.put(words[1].toLowerCase(), player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			return;
		}
		boolean quit = words[0].equals("quit");
		Player player = Bukkit.getPlayer(quit ? words[1] : words[0]);
		if (player == null) {
			out.println("No player " + (quit ? words[1] : words[0]) + " is online");
		}
		else if (quit) {
			pluginManager.callEvent(new PlayerQuitEvent(player));
			players.remove(words[1].toLowerCase());
		}
		else if (words.length > 1 && words[1].startsWith("/")) {
			command(player, words, 1);
		}
		else {
			// The event runs on the calling thread, where Bukkit fires player chat asynchronously.
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.trim().substring(words[0].length()).trim(),
					new LinkedHashSet<>(players.values()));
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				for (Player recipient : event.getRecipients()) {
					// Bukkit formats with the display name, not getName, and also logs the line to
					// the console.
					recipient.sendMessage(String.format(event.getFormat(), player.getName(), event.getMessage()));
				}
			}
		}
	}

	/** Runs the command that words[at] names, with the words after it as its arguments. */
	private void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		Command command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		}
		else {
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}

	/** The console: reads lines from standard input until it ends. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				// As a server does, the failure is logged and the console goes on.
				e.printStackTrace();
			}
		}
	}
}
