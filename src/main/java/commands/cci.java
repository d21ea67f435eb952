package commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles /cci by clearing one chat: the sender's own, or that of the player named in the argument.
 */
public class cci implements CommandExecutor{

	/**
	 * Message texts are looked up on each command run, not copied when this executor is built.
	 */
	FileConfiguration cfg;
	public cci(FileConfiguration config){
		cfg = config;
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("cci")){
			if(!(sender instanceof Player)){
				System.out.println("This Command is not for the Console!");
				return true;
			}
		}
		Player p = (Player) sender;
		if(!(p.hasPermission("clearchat.cci"))){
			p.sendMessage(cfg.getString("Config.IClear.Permissions"));
			return true;
		}
		if(args.length > 1){
			p.sendMessage(cfg.getString("Config.IClear.ErrorMessage"));
			return true;
		}
		Player t = p;
		if(args.length == 1){
			t = p.getServer().getPlayer(args[0]);
			if(t == null){
				p.sendMessage(cfg.getString("Config.CCI.Offline.Message"));
				return true;
			}
		}
		// 135 empty lines push the earlier messages out of view, as /cc does for everyone.
		for(int i = 0; i < 135; i++){
			t.sendMessage("");
		}
		if(args.length == 0){
			p.sendMessage(cfg.getString("Config.CCI.Message"));
		}else{
			t.sendMessage(cfg.getString("Config.CCI.Other.Message"));
			p.sendMessage(cfg.getString("Config.CCI.Sender.Message"));
		}
		return true;
	}
}
