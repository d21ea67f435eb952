/*
 * Handles the cc command, which clears chat for the whole server: a player holding clearchat.cc
 * triggers a run of empty broadcast lines followed by a configurable notice. The message texts
 * come from the FileConfiguration passed in by the plugin on enable and are read at command time,
 * so their keys must exist there. Console senders are turned away, and any arguments make the
 * command report failure.
 */
package commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class cc implements CommandExecutor{

	/**
	 * Kept from construction; message keys are looked up in it on each command rather than copied
	 * out once.
	 */
	FileConfiguration cfg;
	public cc(FileConfiguration config){
		cfg = config;
	}
	
	
	/**
	 * Returns true when the command was handled, including refusals, and false only when arguments
	 * were given, which makes Bukkit show the command's usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The name test compares the registered command name, so aliases defined for cc still
		// reach this branch.
		if(cmd.getName().equalsIgnoreCase("cc")){
			// Only a player has a chat window to clear; others only get a notice on standard
			// output. Returning true counts the command as handled.
			if(!(sender instanceof Player)){
				// Printed to standard output instead of sent through the sender, and true is
				// returned so no usage text follows.
				System.out.println("This Command is not for the Console!");
				return true;
			}
		}
		// The player is used both for the permission check and to reach the server whose players
		// receive the broadcasts.
		Player p = (Player) sender;
		// Only the bare form clears chat; with one or more arguments, for example /cc all, it
		// falls through to return false.
		if(args.length == 0){
			// Without clearchat.cc the sender only receives the configured refusal under
			// Config.IClear.Permissions, and nothing is broadcast to anyone.
			if(!(p.hasPermission("clearchat.cc"))){
				p.sendMessage(cfg.getString("Config.IClear.Permissions"));
				// Returning here keeps players without the permission from clearing everyone
				// else's chat.
				return true;
			}
			// These 135 empty broadcasts to every player push earlier messages out of view.
			// Fewer lines leave more of the old chat on screen.
			p.getServer().broadcastMessage("");
			// Broadcasting to all players, rather than messaging only the sender, is what makes
			// this a server-wide clear.
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			p.getServer().broadcastMessage("");
			// The notice is sent after all blank lines so it lands at the bottom of each player's
			// freshly emptied chat, where it is the only visible text.
			p.getServer().broadcastMessage(cfg.getString("Config.CC.Message"));
			return true;
		}
		// Reached only when arguments were given; the permission check is skipped in that case, so
		// players without clearchat.cc also get the usage reply.
		return false;
	}
}
