/*
 * Prints the trade chat help pages to a command sender. Both pages list the same single /h
 * <nachricht> command between purple divider lines. thelp differs only by the (Teamler) tag in its
 * heading.
 */
package plugin.Librarys;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Help {
    /**
     * Sent by Handle to senders without handle.teamler, as six separate messages in a fixed order:
     * heading, developer line, divider, command heading, usage and closing divider.
     */
    public static void help(CommandSender sender) {
        sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.YELLOW + " Hilfe Seite für den Handels Chat!");
        sender.sendMessage(ChatColor.LIGHT_PURPLE + "Developer: " + ChatColor.GRAY + "SampleDev42");
        sender.sendMessage(ChatColor.DARK_PURPLE + "======================================");
        sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN + " Befehle:");
        sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN + " /h <nachricht>" + ChatColor.WHITE + " --> Schreibt eine Nachricht über dein Handels Chat!");
        sender.sendMessage(ChatColor.DARK_PURPLE + "======================================");
    }

    /**
     * Sent by Handle in place of help when the sender holds handle.teamler; it keeps the same
     * six-line layout.
     */
    public static void thelp(CommandSender sender) {
        sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.YELLOW + " Hilfe Seite für den Handels Chat" + ChatColor.LIGHT_PURPLE + "(Teamler)" + ChatColor.WHITE + "!");
        sender.sendMessage(ChatColor.LIGHT_PURPLE + "Developer: " + ChatColor.GRAY + "SampleDev42");
        sender.sendMessage(ChatColor.DARK_PURPLE + "======================================");
        sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN + " Befehle:");
        sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN + " /h <nachricht>" + ChatColor.WHITE + " --> Schreibt eine Nachricht über dein Handels Chat!");
        sender.sendMessage(ChatColor.DARK_PURPLE + "======================================");
    }


}
