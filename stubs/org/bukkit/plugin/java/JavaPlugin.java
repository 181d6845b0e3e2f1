// Stand-in for the Bukkit server API, so the plug-in can run without a Minecraft server.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private Server server;
	private File dataFolder;
	private Map<String, Command> commands;
	private FileConfiguration config;

	/** Called by the server: hands the plug-in its server, data folder and commands, then enables it. */
	public void enable(Server server, File dataFolder, Map<String, Command> commands) {
		this.server = server;
		this.dataFolder = dataFolder;
		this.commands = commands;
		onEnable();
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	/** The command of that name or alias, case ignored, from plugin.yml. */
	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** config.yml in the data folder, loaded on first use. */
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

	public void reloadConfig() {
		// Bukkit also sets the jar's config.yml as defaults; this does not.
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}
}
