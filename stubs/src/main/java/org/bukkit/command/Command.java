// Stand-in for Bukkit's Command.
package org.bukkit.command;

/**
 * Keeps only a name and a usage, without Bukkit's aliases or permission.
 */
public class Command {
	final String name;
	final String usage;

	Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}
}
