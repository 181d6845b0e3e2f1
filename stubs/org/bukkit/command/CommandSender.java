// Stand-in for the Bukkit server API, so the plug-in can run without a Minecraft server.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
