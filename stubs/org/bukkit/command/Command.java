// Stand-in for Bukkit's Command and PluginCommand in one: a command from plugin.yml and its executor.
package org.bukkit.command;

public class Command {
    public CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
