/*
 * Delivers a trade chat message. It takes the sender's first PermissionsEx group prefix, turns &
 * colour codes into §, and sends "<H> prefix name: message" to each online player whose mute flag
 * in players.yml is not true. It then logs the line to the console, with the group name in
 * brackets in place of the prefix.
 */
package plugin.Librarys;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import plugin.Main;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class HBroadcast {
    Main main;

    public HBroadcast(Main main) {
        this.main = main;
    }

    public static ArrayList<Player> getOnlinePlayers() {
        ArrayList<Player> players = new ArrayList();
        for (Player online : Bukkit.getOnlinePlayers())
            players.add(online);
        return players;
    }

    public void spreadMessage(CommandSender sender, String message) {
        ArrayList<Player> onPlayers = getOnlinePlayers();

        String prefix = PermissionsEx.getUser(sender.getName()).getGroups()[0].getPrefix();
        prefix = prefix.replaceAll("&", "§");
        String senderLabel = prefix + sender.getName() + ": ";
        for (int i = 0; i < onPlayers.size(); i++) {
            // players.yml is loaded from disk again for every online player, so a mute flag saved
            // elsewhere counts at once.
            if (!YamlConfigs.getConfig("players").getBoolean("Players." + onPlayers.get(i).getName() + ".mute")) {
                onPlayers.get(i).sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.GRAY + senderLabel + ChatColor.WHITE + message);
            }
        }

        prefix = "[" + PermissionsEx.getUser(sender.getName()).getGroups()[0].getName() + "] ";
        senderLabel = prefix + sender.getName() + ": ";
        System.out.println("<H> " + senderLabel + message);
    }
}
