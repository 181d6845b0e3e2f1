package co.zenranor.MultiChatChannels;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Keeps each player's channel name under "Players" and each channel's member names under
 * "Channels.<name>", both in the plugin config.
 */
public class Chat implements Listener {

	Main plugin;

	public Chat(Main instance) {
		plugin = instance;
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerJoin(PlayerJoinEvent event) {
		synchronized (plugin) {
		FileConfiguration config = plugin.getConfig();
		Player player = event.getPlayer(); //Get the player
		// Only players with no channel entry are placed in "general"; an existing channel is kept
		// across joins.
		if (config.get("Players." + player) == null) { //If player is not in the Players section, add them
			config.set("Players." + player, "general"); //Add the player to the players list and assign them to the "general" Channel.
			List<String> general = config.getStringList("Channels.general"); //Get the list of players in the general Channel, 
			// Removing before adding means the name appears only once even if it was already
			// listed.
			general.remove(player.getName()); //Remove them just in case they exist
			general.add(player.getName()); //Add them to the "general" Channel
			config.set("Channels.general", general); //Make sure the changes take on the config
		}
		//Make sure no data has been lost
		plugin.saveConfig();
		plugin.reloadConfig();
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerQuit(PlayerQuitEvent event) {
		synchronized (plugin) {
		FileConfiguration config = plugin.getConfig();
		Player player = event.getPlayer(); //Get the player
		Object playerChannel = config.get("Players." + player); //Get the player's current Channel
		config.set("Players." + player, null); //Remove the player from the Players section
		List<String> ChannelPlayer = config.getStringList("Channels." + playerChannel); //Get the list of players that are in the players Channel
		ChannelPlayer.remove(player.getName()); //Remove the player from the Channel
		// List.remove drops only the first match, so a second call also clears one duplicate
		// entry.
		ChannelPlayer.remove(player.getName()); //Just in case
		config.set("Channels." + playerChannel, ChannelPlayer); //Make sure the changes are made to the config
		//Make sure no data has been lost
		plugin.saveConfig();
		plugin.reloadConfig();
		}
	}

	/**
	 * HIGH priority runs after LOW and NORMAL listeners, so the recipient and format changes here
	 * override theirs.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		// Chat comes on its own thread, so the config is touched only while holding the plugin, as
		// the join, quit and command handlers do.
		synchronized (plugin) {
		FileConfiguration config = plugin.getConfig();
		Player player = event.getPlayer(); //Get the player
		if (config.get("Players." + player) == null) { //If player is not in the Players section, add them
			config.set("Players." + player, "general"); //Add the player to the players list and assign them to the "general" Channel.
			List<String> general = config.getStringList("Channels.general"); //Get the list of players in the general Channel,
			general.remove(player.getName()); //Remove them just in case they exist
			general.add(player.getName()); //Add them to the "general" Channel
			config.set("Channels.general", general); //Make sure the changes take on the config
		}
		String Channel = config.getString("Players." + player); //Get the player's current Channel
		// Players with MultiChat.Bypass can still talk in a silenced channel.
		if (config.getBoolean("Silenced." + Channel) && !(player.hasPermission("MultiChat.Bypass"))) { //If the Channel is silenced, don't let the player chat
			event.setCancelled(true); //Don't let the player chat
			player.sendMessage(ChatColor.DARK_RED + "Your Channel has been silenced. Either leave the Channel or shut up");
		}
		// Channel members are stored by name, so each one has to be looked up as an online player
		// below.
		List<String> recipiants = config.getStringList("Channels." + Channel); //Get all players who are on the same Channel as point of sender
		List<String> spies = config.getStringList("Spy"); //Get a list of players who are spying
		// Clearing every online player first means only channel members and spies added below see
		// the message.
		event.getRecipients().removeAll(Bukkit.getOnlinePlayers()); //Remove all players from the list of people who can see the message
		// A copy is iterated because names are removed from the list inside the loop.
		for (String playerName : new ArrayList<String>(recipiants)) { //Iterate over a copy so offline players can be removed from the list
			if (Bukkit.getPlayer(playerName) != null) {
				event.getRecipients().add(Bukkit.getPlayer(playerName)); //Add players to the list of people who can see the message
			} else {
				recipiants.remove(playerName); //Remove the player if they can't be found online. No point is adding them if they're not there
				config.set("Channels." + Channel, recipiants); //Remove the data from the config
				config.set("Players." + Bukkit.getPlayer(playerName), null); //Remove the data from the config
				plugin.saveConfig(); //Persist the change
				plugin.reloadConfig(); //Reload the saved config
			}
		}
		// Spies get every message whatever their own channel.
		for (String spyName : spies) { //Go through the list of players who are spying
			if (Bukkit.getPlayer(spyName) != null) {
				event.getRecipients().add(Bukkit.getPlayer(spyName)); //If they're online, add them to the list of people who can see the message
			}
		}
		// Players on "general" keep the default format, and the prefix is shown only while
		// "EnablePrefix's" is true.
		if (!(config.getString("Players." + player).equals("general")) && config.getBoolean("EnablePrefix's")) { //If the player is not on general
			// %1$s takes the sender's display name and %2$s the message.
			event.setFormat(ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + config.getString("Players." + player) + ChatColor.DARK_GREEN + "] " + "%1$s" + ChatColor.GRAY + ": " + ChatColor.WHITE + "%2$s"); //Add the prefix
		}
		}
	}

}
