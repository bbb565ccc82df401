/*
 * Handles the /h command. The constructor loads lower-cased deny lists of group names and player
 * names from config.yml. onCommand first rejects a non-console sender whose first PermissionsEx
 * group or whose name is on those lists. It then shows a help page for no arguments or "help", and
 * otherwise passes the arguments to HChat.sendMessage.
 */
package plugin.Commands;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

import plugin.Commands.Chat.HChat;
import plugin.Librarys.Help;
import plugin.Librarys.YamlConfigs;
import plugin.Main;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Handle implements CommandExecutor {
    private Main main;
    /**
     * Holds lower-cased group names; denyp holds lower-cased player names.
     */
    private ArrayList<String> denys = new ArrayList();
    private ArrayList<String> denyp = new ArrayList();

    public Handle(Main main) {
        this.main = main;
        loadDenys();
    }

    public void loadDenys() {
        main.config = YamlConfigs.getConfig("config");

        // Clearing first lets loadDenys be called again as a reload without piling up duplicates.
        denyp.clear();
        denys.clear();

        if (main.config.getStringList("Config.Deny-Com-User.groups") != null) {
            for (String loaded : main.config.getStringList("Config.Deny-Com-User.groups")) {
                denys.add(loaded.toLowerCase());
            }
        }

        if (main.config.getStringList("Config.Deny-Com-User.players") != null) {
            for (String loaded : main.config.getStringList("Config.Deny-Com-User.players")) {
                denyp.add(loaded.toLowerCase());
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String lable, String[] args) {

        //Denys für Unautorisierte Benutzer
        if (!(sender instanceof ConsoleCommandSender)) {
            // Only the first group returned for the user is checked, and both sides are
            // lower-cased, so the match ignores case.
            if (denys.contains(PermissionsEx.getUser(sender.getName()).getGroups()[0].getName().toLowerCase())) {
                sender.sendMessage("§e<H> §cDiese Befehl ist für einen §b" + PermissionsEx.getUser(sender.getName()).getGroups()[0].getName() + "§c nicht Verfügbar!");
                return true;
            }
            else if (denyp.contains(sender.getName().toLowerCase())) {
                sender.sendMessage("§e<H> §cDiese Befehl ist für §bdich§c nicht Verfügbar!");
                return true;
            }
        }

        // A first argument of "help" in any case shows help, so "/h help me" is not sent as chat;
        // holders of handle.teamler get thelp.
        if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
            if (sender.hasPermission("handle.teamler")) {
                Help.thelp(sender);
            }
            else {
                Help.help(sender);
            }
            return true;
        }

        else if (args.length > 0) {
            HChat.sendMessage(main, sender, args);
            return true;
        }

        return false;
    }
}
