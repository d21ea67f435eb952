/*
 * Bukkit plugin entry point: on enable it fills in default chat messages, then hands the shared
 * configuration to the executors of the cc and cci commands.
 */
package CMDS;

import commands.cc;
import commands.cci;

import org.bukkit.plugin.java.JavaPlugin;

public class cmds extends JavaPlugin{
	
	@Override
	public void onEnable(){
	    config();

		System.out.println("[CleaChat] by ExampleAuthor");
		this.getCommand("cc").setExecutor(new cc(getConfig()));
		this.getCommand("cci").setExecutor(new cci(getConfig()));
	}
	
	public void onDisable(){
		
	}
	
	public void config(){
		getConfig().addDefault("Config.IClear.Permissions", "§4You havent the Permissions to perform the Command!");
		getConfig().addDefault("Config.IClear.ErrorMessage", "§c/cci <Player>");
		
		getConfig().addDefault("Config.CC.Message", "§eThe Global Chat was cleared!");
		
		getConfig().addDefault("Config.CCI.Message", "§eYour own Chat was cleared!");
		getConfig().addDefault("Config.CCI.Other.Message", "§eYour Chat was cleared by an Admin!");
		getConfig().addDefault("Config.CCI.Sender.Message", "§eThe Chat from the Player was cleared!");
		
		getConfig().addDefault("Config.CCI.Offline.Message", "§cError: The Player is Offline!");
		
		// Copying defaults and saving writes any missing keys into the plugin's config.yml while
		// keeping values an admin already set, so edited messages survive restarts.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
