// Stand-in for Bukkit's JavaPlugin: the plug-in's view of the stand-in server.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    public Server getServer() {
        return Server.current;
    }

    public Command getCommand(String name) {
        return Server.current.commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
