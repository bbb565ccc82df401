/*
 * Sends the words of a /h command to the trade chat through the shared HBroadcast, unless the
 * sender's own mute flag in players.yml is true, in which case the sender only gets two notice
 * lines.
 */
package plugin.Commands.Chat;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

import plugin.Librarys.YamlConfigs;
import plugin.Main;

public class HChat {
    public static void sendMessage(Main main, CommandSender sender, String[] args) {

        //Sollte er Mute sein, wird er nicht Global Sichbar sein
        if (YamlConfigs.getConfig("players").getBoolean("Players." + sender.getName() + ".mute")) {
            sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.WHITE + "Du hast den Handels Chat deaktiviert");
            sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.WHITE + "Weitere infos zum aktivieren findest du unter --> " + ChatColor.YELLOW + "/h help");
            return;
        }

        String message = "";

        // Each argument gets a trailing space, so arguments "a" and "b" give "a b " with one space
        // left at the end.
        for (int i = 0; i < args.length; i++) {
            message = message + args[i] + " ";
        }

        main.hb.spreadMessage(sender, message);
    }
}
