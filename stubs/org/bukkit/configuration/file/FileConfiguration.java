// Stand-in for the Bukkit server API, so the plug-in can run without a Minecraft server: a
// configuration file whose reads and writes are handed on to the served YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfigurationOptions;

public class FileConfiguration {

	private final File file;
	private final YamlConfiguration yaml;

	/** Loads the file, or starts empty when there is none yet. */
	public FileConfiguration(File file) {
		this.file = file;
		yaml = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();
	}

	public Object get(String path) {
		return yaml.get(path);
	}

	public Object get(String path, Object def) {
		return yaml.get(path, def);
	}

	public void set(String path, Object value) {
		yaml.set(path, value);
	}

	public String getString(String path) {
		return yaml.getString(path);
	}

	public List<String> getStringList(String path) {
		return yaml.getStringList(path);
	}

	public boolean getBoolean(String path) {
		return yaml.getBoolean(path);
	}

	public void addDefault(String path, Object value) {
		yaml.addDefault(path, value);
	}

	public YamlConfigurationOptions options() {
		return yaml.options();
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return yaml.getConfigurationSection(path);
	}

	public void save() {
		file.getParentFile().mkdirs();
		try {
			yaml.save(file);
		} catch (IOException e) {
			// Bukkit's saveConfig logs a failed save; this throws.
			throw new UncheckedIOException(e);
		}
	}
}
