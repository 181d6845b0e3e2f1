package co.zenranor.MultiChatChannels;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	@Override
	public void onEnable(){
		FileConfiguration config = getConfig(); //Get config
		// The default is true, so prefixes show unless the config sets this to false.
		config.addDefault("EnablePrefix's", true); //Add default
		// This writes missing defaults into the file on save and leaves existing values as they
		// are.
		config.options().copyDefaults(true); //Copy defaults into the config
		saveConfig(); //Write the config to disk
		getCommand("MultiChat").setExecutor(new MultiChat(this)); //Register the command executor
		getServer().getPluginManager().registerEvents(new Chat(this), this);   //Adds the Listener class
	}

}
