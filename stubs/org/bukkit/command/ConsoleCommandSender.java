// Stand-in for Bukkit's console: named CONSOLE, it has every permission.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {
    public String getName() {
        return "CONSOLE";
    }

    public boolean hasPermission(String permission) {
        return true;
    }
}
