// Stand-in for the Bukkit server API, so the plug-in can run without a Minecraft server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

	static Server server;

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	/** The online player of that name, case ignored, else null. */
	public static Player getPlayer(String name) {
		return server.players.get(name.toLowerCase());
	}

	public static void broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
	}
}
