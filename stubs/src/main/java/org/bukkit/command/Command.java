// Stand-in for Bukkit's Command and PluginCommand: a command declared in plugin.yml.
package org.bukkit.command;

public class Command {
	private final String name, usage;
	private CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** As in Bukkit, an executor that returns false makes the sender get the command's usage. */
	public void execute(CommandSender sender, String label, String[] args) {
		if (executor != null && !executor.onCommand(sender, this, label, args) && usage != null) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
