// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

/**
 * A class here; Bukkit's Player is an interface.
 */
public class Player extends CommandSender {
	final Server server;

	public Player(Server server, String name, boolean op) {
		super(name, op);
		this.server = server;
	}

	public Server getServer() {
		return server;
	}
}
