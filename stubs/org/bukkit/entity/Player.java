// Stand-in for Bukkit's Player: has a permission when the console made him op.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public record Player(String name) implements CommandSender {
    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return Server.current.ops.contains(name);
    }
}
