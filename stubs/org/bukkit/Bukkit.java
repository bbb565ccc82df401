// Stand-in for Bukkit's static entry point: the online players of the stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
    public static Collection<Player> getOnlinePlayers() {
        return Server.current.players.values();
    }
}
