// Stand-in for the Bukkit server API, so the plug-in can run without a Minecraft server.
package org.bukkit;

/**
 * Only four of Bukkit's colours.
 */
public enum ChatColor {
	DARK_GREEN('2'), DARK_RED('4'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
