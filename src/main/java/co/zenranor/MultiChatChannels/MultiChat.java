/*
 * Runs the MultiChat command for players, keeping all channel state in the plugin's shared config.
 * That state lives in five config areas. Channels maps each lowercased channel name to its member
 * names, Players holds each player's current channel, Locked and Silenced hold per-channel flags,
 * and Spy lists players watching channels. The first argument picks a subcommand
 * case-insensitively, and most subcommands check their argument count and a MultiChat.* permission
 * before touching the config. Each change is followed by saveConfig and then reloadConfig, and an
 * empty or unknown subcommand prints the same help list.
 */
package co.zenranor.MultiChatChannels;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Bound to one plugin instance, whose config it reads and edits and whose monitor it locks for the
 * length of each command.
 */
public class MultiChat implements CommandExecutor {

    /**
     * The plugin whose config, save and reload calls every subcommand goes through, and whose lock
     * the command holds.
     */
    Main plugin;

    public MultiChat(Main instance) {
	 	plugin = instance;
	 	
	}

	/**
	 * Always returns true, so Bukkit never falls back to printing the command's usage text, even
	 * after an error message.
	 */
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
		// Chat changes the config on its own thread, so commands hold the plugin while they use it.
		synchronized (plugin) {
        // Every subcommand works on the sender's own channel entry, so only a player can run them.
        if (!(sender instanceof Player)) {
        	sender.sendMessage(ChatColor.RED + "Error: " + "Only players can use this command");
        	return true;
        }
        //Get Player
        Player player = (Player) sender;
        
    	// Fetched once per command. Each branch below reads and writes through this reference
    	// before its own save and reload.
    	FileConfiguration config = plugin.getConfig();
    	    	
		// With no subcommand the help list is printed, and it is the same list the final else
		// prints for an unknown one.
		if (args.length < 1) {
			
            player.sendMessage(ChatColor.GREEN + "-----------------" + ChatColor.DARK_GREEN + "MultiChatChannels Help" + ChatColor.GREEN + "-----------------");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/mc" + ChatColor.GREEN + " - An alias for " + "/MultiChat");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/mcc" + ChatColor.GREEN + " - An alias for " + "/MultiChat");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat join <Channel>" + ChatColor.GREEN + " - Use this command to join a channel");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat list" + ChatColor.GREEN + " - List all the channels");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat list <Channel>" + ChatColor.GREEN + " - List all of the people in a channel");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat get" + ChatColor.GREEN + " - Find out what channel your in");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat spy On/Off" + ChatColor.GREEN + " - Turn on or off channel spying");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat SpyList" + ChatColor.GREEN + " - List the people spying on channels");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat create <Channel>" + ChatColor.GREEN + " - Use this command to create a channel");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat delete <Channel>" + ChatColor.GREEN + " - Use this command to delete a channel");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat Kick <Player> <Channel>" + ChatColor.GREEN + " - Use this command to Kick sombody from a channel");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat lock <Channel>" + ChatColor.GREEN + " - Use this command to lock a channel");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat unlock <Channel>" + ChatColor.GREEN + " - Use this command to unlock a channel");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat Silence <Channel>" + ChatColor.GREEN + " - Use this command to silence a channel");
        	
        	player.sendMessage(ChatColor.GREEN + "-----------------------------------------------------");
		}
		else if (args[0].equalsIgnoreCase("Join")) {
			if (args.length > 1) {
				if(player.hasPermission("MultiChat.Join") ) {
					// Channel names are lowercased for every lookup, so "Staff" and "staff" name
					// the same entry. Any non-null value under Channels counts as an existing
					// channel.
					if(config.get("Channels." + args[1].toLowerCase()) != null) {
						// getBoolean gives false for a missing entry, so a channel that was never
						// locked takes the plain join path below.
						if(config.getBoolean("Locked." + args[1].toLowerCase()) == true) {
							// Each locked channel has its own permission node built from the
							// lowercased name, for example MultiChat.Locked.staff for a channel
							// typed as Staff.
							if(player.hasPermission("MultiChat.Locked." + args[1].toLowerCase())) {
								// The player's entry is compared ignoring case. With no entry,
								// getString returns null, the compare is false, and the join goes
								// ahead.
								if(args[1].equalsIgnoreCase(config.getString("Players." + player))){
									player.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You are already in channel " + args[1]);
								}
								else {
									// The old channel must be captured before the player's entry
									// is overwritten, or the player could not be removed from it. A
									// player with no entry counts as on general, as chat puts them.
									Object OldChannel = config.get("Players." + player, "general");
									config.set("Players." + player, args[1].toLowerCase());
									// getStringList gives an empty list when the key is missing,
									// so a player with no real old channel just writes back an
									// empty list under that name.
									List<String> oldChannel = config.getStringList("Channels." + OldChannel);
									// List.remove drops only the first match, so two calls clear
									// up to two stray copies of the name.
									oldChannel.remove(player.getName());
									oldChannel.remove(player.getName());
									config.set("Channels." + OldChannel, oldChannel);
									// The name is removed up to twice and then added once. For
									// example, [ann, bob, bob] becomes [ann] and then [ann, bob],
									// leaving a single copy.
									List<String> Channel = config.getStringList("Channels." + args[1].toLowerCase());
									Channel.remove(player.getName());
									Channel.remove(player.getName());
									Channel.add(player.getName());
									// Players and Channels are both updated, because Players gives
									// the player's channel and Channels gives each channel's
									// member list.
									config.set("Channels." + args[1].toLowerCase(), Channel);
									// Saving comes before reloading, so the reload reads back the
									// values just written instead of dropping them.
									plugin.saveConfig();
									plugin.reloadConfig();
									player.sendMessage(ChatColor.DARK_GREEN + "Success! " + ChatColor.GREEN + "You have joined channel " + ChatColor.DARK_GREEN + args[1]);
									player.sendTitle(ChatColor.DARK_GREEN + "Success!", ChatColor.GREEN + "You have joined channel " + ChatColor.DARK_GREEN + args[1]);
									// The join is announced to the whole server, not only to the
									// channel's members.
									Bukkit.broadcastMessage(ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "MultiChat" + ChatColor.DARK_GREEN + "] " + player.getName() + ChatColor.GREEN + " has joined channel " + ChatColor.DARK_GREEN + args[1]);
								}
							}
							else {
								player.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "This chanel is locked and you dont have permission to enter it");
							}
						}
						else {
							// Same steps as the locked branch, without the per-channel permission
							// check.
							if(args[1].equalsIgnoreCase(config.getString("Players." + player))){
								player.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You are already in channel " + args[1]);
							}
							else {
								// The old channel is read before the entry is overwritten on the
								// next line. A missing entry defaults to general.
								Object OldChannel = config.get("Players." + player, "general");
								config.set("Players." + player, args[1].toLowerCase());
								List<String> oldChannel = config.getStringList("Channels." + OldChannel);
								oldChannel.remove(player.getName());
								oldChannel.remove(player.getName());
								config.set("Channels." + OldChannel, oldChannel);
								List<String> Channel = config.getStringList("Channels." + args[1].toLowerCase());
								Channel.remove(player.getName());
								Channel.remove(player.getName());
								Channel.add(player.getName());
								config.set("Channels." + args[1].toLowerCase(), Channel);
								plugin.saveConfig();
								plugin.reloadConfig();
								player.sendMessage(ChatColor.DARK_GREEN + "Success! " + ChatColor.GREEN + "You have joined channel " + ChatColor.DARK_GREEN + args[1]);
								player.sendTitle(ChatColor.DARK_GREEN + "Success!", ChatColor.GREEN + "You have joined channel " + ChatColor.DARK_GREEN + args[1]);
								Bukkit.broadcastMessage(ChatColor.DARK_GREEN + "[" + ChatColor.GREEN + "MultiChat" + ChatColor.DARK_GREEN + "] " + player.getName() + ChatColor.GREEN + " has joined channel " + ChatColor.DARK_GREEN + args[1]);
							}
						}
					}
					else {
						player.sendMessage(ChatColor.DARK_RED + "Error! " + ChatColor.RED + "Channel " + ChatColor.DARK_RED + args[1] + ChatColor.RED + " does not exist!");
					}
				}
				else {
					player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
				}
			}
			else {
				player.sendMessage(ChatColor.RED + "Error: " + "Please use " + ChatColor.DARK_RED + "/MultiChat Join <Channel>");
			}
		}
		else if (args[0].equalsIgnoreCase("List")) {
			if (args.length <= 1) {
				if(player.hasPermission("MultiChat.List")) {
		    		// getKeys(true) lists nested keys as well, so a name that contains a dot,
		    		// which the config stores as nested sections, shows each level.
		    		player.sendMessage(ChatColor.DARK_GREEN + "Channels: " + ChatColor.GREEN + config.getConfigurationSection("Channels").getKeys(true));
		    	}
		    	else {
		    		player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
		    	}
			}
			else {
				if(player.hasPermission("MultiChat.List")) {
					// Same existence test as Join. A missing channel gets an error instead of an
					// empty list.
					if(config.get("Channels." + args[1].toLowerCase()) == null) {
						player.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "Channel " + args[1] + " does not exist!");
					}
					else {
						// Members are printed in list form, spelled as they were stored by Join.
						player.sendMessage(ChatColor.DARK_GREEN + "People in channel " + args[1] + ": " + ChatColor.GREEN + config.getStringList("Channels." + args[1].toLowerCase()));
					}
		    	}
		    	else {
		    		player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
		    	}
			}
		}else if (args[0].equalsIgnoreCase("SpyList")) {
			// Has no permission or argument check, so any player can see the spy list.
			player.sendMessage(ChatColor.GREEN + "People spying on channels: " + ChatColor.DARK_GREEN + config.getStringList("Spy"));
		}
		else if (args[0].equalsIgnoreCase("get")) {
			if(args.length >= 0) {
				// The reply shows the stored channel name and also appears as a title on screen.
				if(player.hasPermission("MultiChat.Get")) {
		    		player.sendMessage(ChatColor.GREEN + "You are in channel: " + ChatColor.DARK_GREEN + config.getString("Players." + player));
		    		player.sendTitle(ChatColor.DARK_GREEN + "MultiChatChannels", ChatColor.GREEN + "You are in channel " + ChatColor.DARK_GREEN + config.getString("Players." + player));
		    	}
		    	else {
		    		player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
		    	}
			}
			else {
				player.sendMessage(ChatColor.RED + "Error: Please use " + ChatColor.DARK_RED + "/MultiChat get");
			}
		}
		else if (args[0].equalsIgnoreCase("Spy")) {
			if (args.length > 1) {
				if(player.hasPermission("MultiChat.Spy")) {
					if (args[1].equalsIgnoreCase("On"))	{
			    		// Turning spy on removes up to two copies of the name and then adds one,
			    		// so repeating On leaves exactly one entry.
			    		List<String> Spys = config.getStringList("Spy");
						Spys.remove(player.getName());
						Spys.remove(player.getName());
						Spys.add(player.getName());
						config.set("Spy", Spys);
						plugin.saveConfig();
						plugin.reloadConfig();
						player.sendMessage(ChatColor.DARK_GREEN + "Success! " + ChatColor.GREEN + "You have enabled spy mode!" );
					}
					else if (args[1].equalsIgnoreCase("Off")) {
						// Turning spy off removes up to two copies of the name and adds none back.
						List<String> Spys = config.getStringList("Spy");
						Spys.remove(player.getName());
						Spys.remove(player.getName());
						config.set("Spy", Spys);
						plugin.saveConfig();
						plugin.reloadConfig();
						player.sendMessage(ChatColor.DARK_GREEN + "Success! " + ChatColor.GREEN + "You have disabled spy mode!" );
					}
					else {
						// Any second word other than On or Off, in any case, gets the usage hint.
						player.sendMessage(ChatColor.RED + "Error: " + "Please use " + ChatColor.DARK_RED + "/MultiChat Spy <On/Off>");
					}
				}
				else {
					player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
				}
			}
			else {
				player.sendMessage(ChatColor.RED + "Error: Please use " + ChatColor.DARK_RED + "/MultiChat Spy <On/Off>");
			}
		}
		else if (args[0].equalsIgnoreCase("Delete")) {
			if (args.length > 1) {
				if(player.hasPermission("MultiChat.Delete")) {
					if(config.get("Channels." + args[1].toLowerCase()) != null) {
						List<String> oldChannel = config.getStringList("Channels." + args[1].toLowerCase());
						// Each member name is looked up as an online player, and that player's
						// Players entry is cleared. The config is saved after each one.
						for(String oldPlayerName: oldChannel){
							Player oldPlayer = Bukkit.getPlayer(oldPlayerName);
							// Setting a path to null removes it. Join then treats the player as
							// having no channel and falls back on general.
							config.set("Players." + oldPlayer, null);
							plugin.saveConfig();
						}
						// Removing the channel key makes every later existence check for this name
						// fail.
						config.set("Channels." + args[1].toLowerCase(), null);
						plugin.saveConfig();
						plugin.reloadConfig();
						player.sendMessage(ChatColor.DARK_GREEN + "Success! " + ChatColor.GREEN + "You have deleted " + ChatColor.DARK_GREEN + args[1]);
					}
					else {
						player.sendMessage(ChatColor.DARK_RED + "Error! " + ChatColor.RED + "Channel " + ChatColor.DARK_RED + args[1] + ChatColor.RED + " does not exist!");
					}
				}
				else {
					player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
				}
			}
			else {
				player.sendMessage(ChatColor.RED + "Error: Please use " + ChatColor.DARK_RED + "/MultiChat Delete <Channel>");
			}
		}
		else if (args[0].equalsIgnoreCase("Create")) {
			if (args.length > 1) {
				if(player.hasPermission("MultiChat.Create")) {
					if(config.get("Channels." + args[1].toLowerCase()) == null) {
						// Any non-null value is enough for the existence checks in Join, List,
						// Delete, Lock, Unlock and Kick to see the channel.
						config.set("Channels." + args[1].toLowerCase(), "[]");
						plugin.saveConfig();
						plugin.reloadConfig();
						player.sendMessage(ChatColor.DARK_GREEN + "Success! " + ChatColor.GREEN + "You have created channel " + ChatColor.DARK_GREEN + args[1]);
					}
					else {
						player.sendMessage(ChatColor.DARK_RED + "Error! " + ChatColor.RED + "Channel " + ChatColor.DARK_RED + args[1] + ChatColor.RED + " already exists!");
					}
				}
				else {
					player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
				}
			}
			else {
				player.sendMessage(ChatColor.RED + "Error: Please use " + ChatColor.DARK_RED + "/MultiChat Create <Channel>");
			}
		}
		else if (args[0].equalsIgnoreCase("Lock")) {
			if (args.length > 1) {
				if(player.hasPermission("MultiChat.Lock")){
					if(config.get("Channels." + args[1].toLowerCase()) != null){
						// getBoolean gives false for a missing Locked entry, so a channel that was
						// never locked can be locked.
						if(config.getBoolean("Locked." + args[1].toLowerCase()) == true){
							player.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "This channel is already locked");
						}
						else {
							// From now on, Join asks for the channel's MultiChat.Locked.<name>
							// permission.
							config.set("Locked." + args[1].toLowerCase(), true);
							plugin.saveConfig();
							plugin.reloadConfig();
							player.sendMessage(ChatColor.DARK_GREEN + "Success! " + ChatColor.GREEN + "Channel locked");
							return true;
						}
					}
					else {
						
						player.sendMessage(ChatColor.DARK_RED + "Error! " + ChatColor.RED + "Channel " + ChatColor.DARK_RED + args[1] + ChatColor.RED + " does not exist!");	
					}
				}
				else {
					player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
				}
			}else {
				player.sendMessage(ChatColor.RED + "Error: Please use " + ChatColor.DARK_RED + "/MultiChat Lock <Channel>");
			}
		}
		else if (args[0].equalsIgnoreCase("unlock")) {
			if (args.length > 1){
				if(player.hasPermission("MultiChat.Unlock")){
					if(config.get("Channels." + args[1].toLowerCase()) != null){
						// A channel that was never locked has no Locked entry, getBoolean returns
						// false, and the reply says it is already unlocked.
						if(config.getBoolean("Locked." + args[1].toLowerCase()) == false){
							player.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "This channel is already unlocked");
						}
						else {
							// The flag is set to false instead of being removed, so later checks
							// read it the same as a missing entry.
							config.set("Locked." + args[1].toLowerCase(), false);
							plugin.saveConfig();
							plugin.reloadConfig();
							player.sendMessage(ChatColor.DARK_GREEN + "Success! " + ChatColor.GREEN + "Channel unlocked");
							return true;
						}
					}
					else {
						player.sendMessage(ChatColor.DARK_RED + "Error! " + ChatColor.RED + "Channel " + ChatColor.DARK_RED + args[1] + ChatColor.RED + " does not exist!");	
					}
				}
				else {
					player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
				}
			}
			else {
				player.sendMessage(ChatColor.RED + "Error: Please use " + ChatColor.DARK_RED + "/MultiChat Unlock <Channel>");
			}
		}
		else if (args[0].equalsIgnoreCase("Silence")) {
			if(args.length > 1){
				if(player.hasPermission("MultiChat.Silence") ) {
					// Acts as a toggle on the channel's Silenced flag. On the first call the entry
					// is missing, getBoolean gives false and the else sets true. On the second
					// call it is true and non-null, so it is set back to false.
					if(config.getBoolean("Silenced." + args[1].toLowerCase()) == true && config.get("Silenced." + args[1].toLowerCase()) != null) {
						config.set("Silenced." + args[1].toLowerCase(), false);
						plugin.saveConfig();
						plugin.reloadConfig();
						player.sendMessage(ChatColor.GREEN + "This Channel has been unsilenced");
					}
					else {
						// Silence does not check Channels, so the flag is written for whatever
						// name is given.
						config.set("Silenced." + args[1].toLowerCase(), true);
						plugin.saveConfig();
						plugin.reloadConfig();
						player.sendMessage(ChatColor.GREEN + "This Channel has been silenced");
					}
				}
				else {
					player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
				}
			} else {
				player.sendMessage(ChatColor.RED + "Error: Please use " + ChatColor.DARK_RED + "/MultiChat Silence <Channel>");
			}
		}
		else if(args[0].equalsIgnoreCase("Kick")) {
			// Kick needs both a player name and a channel, so at least three arguments.
			if(args.length > 2) {
				if(player.hasPermission("MultiChat.Kick") ) {
					// An unknown channel ends the command here, before any config is changed.
					if(config.get("Channels." + args[2].toLowerCase()) == null) {
						player.sendMessage(ChatColor.DARK_RED + "Error! " + ChatColor.RED + "Channel " + ChatColor.DARK_RED + args[2] + ChatColor.RED + " does not exist!");
						return true;
					}
					// Looks up an online player by the typed name. This player object forms the
					// Players key that gets cleared below.
					final Player target = Bukkit.getPlayer(args[1]);
					List<String> Channel = config.getStringList("Channels." + args[2].toLowerCase());
					// Removes one entry that matches the typed name exactly. The match is
					// case-sensitive, unlike the channel name.
					Channel.remove(args[1]);
					// The target's channel entry is cleared whether or not it pointed at the
					// channel named in the command.
					config.set("Players." + target, null);
					config.set("Channels." + args[2].toLowerCase(), Channel);
					plugin.saveConfig();
					plugin.reloadConfig();
					// Only the sender is told. Nothing is sent to the kicked player.
					player.sendMessage(ChatColor.DARK_GREEN + "Success!" + ChatColor.GREEN + " You have successfully kicked " + args[1] + " from channel " + args[2]);
				}
				else {
					player.sendMessage(ChatColor.RED + "You do not have permission to run this command");
				}
			}
			else {
				player.sendMessage(ChatColor.RED + "Error: Please use " + ChatColor.DARK_RED + "/MultiChat Kick <Player> <Channel>");
			}
		} 
		
		else {
			
            // The same help list as the no-argument case, shown for any unrecognised subcommand.
            player.sendMessage(ChatColor.GREEN + "-----------------" + ChatColor.DARK_GREEN + "MultiChatChannels Help" + ChatColor.GREEN + "-----------------");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/mc" + ChatColor.GREEN + " - An alias for " + "/MultiChat");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/mcc" + ChatColor.GREEN + " - An alias for " + "/MultiChat");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat join <Channel>" + ChatColor.GREEN + " - Use this command to join a channel");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat list" + ChatColor.GREEN + " - List all the channels");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat list <Channel>" + ChatColor.GREEN + " - List all of the people in a channel");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat get" + ChatColor.GREEN + " - Find out what channel your in");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat spy On/Off" + ChatColor.GREEN + " - Turn on or off channel spying");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat SpyList" + ChatColor.GREEN + " - List the people spying on channels");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat create <Channel>" + ChatColor.GREEN + " - Use this command to create a channel");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat delete <Channel>" + ChatColor.GREEN + " - Use this command to delete a channel");

        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat Kick <Player> <Channel>" + ChatColor.GREEN + " - Use this command to Kick sombody from a channel");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat lock <Channel>" + ChatColor.GREEN + " - Use this command to lock a channel");
        	
        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat unlock <Channel>" + ChatColor.GREEN + " - Use this command to unlock a channel");

        	player.sendMessage(ChatColor.DARK_GREEN + "/MultiChat Silence <Channel>" + ChatColor.GREEN + " - Use this command to silence a channel");

            player.sendMessage(ChatColor.GREEN + "-----------------------------------------------------");
		}
 

		// Every path reaches this return unless an earlier branch already returned true.
		return true;
		}
	}
}
