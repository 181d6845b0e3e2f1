// Stand-in for the Bukkit server API, so the plug-in can run without a Minecraft server: an
// online player whose messages and titles are printed as "[<name>] <text>", colour codes taken out.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private final PrintStream out;

	/** The permission "*" grants every permission. */
	public Player(String name, List<String> permissions, PrintStream out) {
		this.name = name;
		for (String permission : permissions) {
			this.permissions.add(permission.toLowerCase());
		}
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Bukkit has no built-in "*" permission; here it grants all.
		return permissions.contains("*") || permissions.contains(permission.toLowerCase());
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
	}

	public void sendTitle(String title, String subtitle) {
		sendMessage(title + " / " + subtitle);
	}

	/** The same text for the same player, with no '.', as the plug-in's config keys need. */
	@Override
	public String toString() {
		return name;
	}
}
