/*
 * Registers itself as a join listener. On each join it reloads players.yml and, for a player with
 * no stored mute value, writes false, saves the file and logs the name; players already listed
 * keep their flag.
 */
package plugin.Events;

import java.io.IOException;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import plugin.Librarys.YamlConfigs;
import plugin.Main;

public class PlayerJoin implements Listener {
    private Main main;

    public PlayerJoin(Main main) {
        main.getServer().getPluginManager().registerEvents(this, main);
        this.main = main;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) throws IOException {
        Player p = event.getPlayer();

        // The reloaded file replaces the shared main.players, so that field matches disk after
        // every join.
        main.players = YamlConfigs.getConfig("players");

        //Lade den Spieler Untter players.yml in der Config
        if (main.players.getString("Players." + p.getName() + ".mute") == null) {
            //Setze den Mute-Status des Spielers zurück
            main.players.set("Players." + p.getName() + ".mute", false);

            YamlConfigs.saveConfig(main.players, "players");
            System.out.println("[Handle] Neuer Spieler registriert: " + p.getName());
        }
    }
}
