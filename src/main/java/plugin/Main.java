/*
 * Plugin entry point. onEnable builds the shared HBroadcast, creates and saves config.yml and
 * players.yml, and fills missing limit defaults. Only then does it register the /h executor and
 * the join listener. This order matters because Handle's constructor loads config.yml through
 * getConfig, which returns null for a missing file. Other classes replace the public config and
 * players fields whenever they reload a file.
 */
package plugin;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import plugin.Commands.Handle;
import plugin.Events.PlayerJoin;
import plugin.Librarys.HBroadcast;
import plugin.Librarys.YamlConfigs;

public class Main extends JavaPlugin implements Listener {
    public FileConfiguration config;
    public FileConfiguration players;

    public HBroadcast hb;
    public Handle cHandle;

    @Override
    public void onEnable() {
        hb = new HBroadcast(this);

        loadConfig();
        registerCommands();
        registerEvents();

        getServer().getPluginManager().registerEvents(this, this);
        System.out.println("[Handle] Verfügbar!");
    }

    public void registerCommands() {
        cHandle = new Handle(this);
        getCommand("h").setExecutor(cHandle);
        System.out.println("[Handle] Komandos registriert!");
    }

    public void registerEvents() {
        new PlayerJoin(this);
        System.out.println("[Handle] Events registriert!");
    }

    public void loadConfig() {
        YamlConfigs.init();
        config = YamlConfigs.createNewConfig("config");
        players = YamlConfigs.createNewConfig("players");

        YamlConfigs.saveConfig(config, "config");
        YamlConfigs.saveConfig(players, "players");

        setDefaults();
        System.out.println("[Handle] Configs geladen!");
    }

    public void setDefaults() {
        config = YamlConfigs.getConfig("config");

        // getString is null only when the key is absent, so any value already set, including 0, is
        // kept; a missing Member limit becomes 3.
        if (config.getString("Config.Inserats.limits.Gast") == null) {
            config.set("Config.Inserats.limits.Gast", 0);
        }

        if (config.getString("Config.Inserats.limits.Member") == null) {
            config.set("Config.Inserats.limits.Member", 3);
        }

        if (config.getString("Config.Inserats.limits.VIP") == null) {
            config.set("Config.Inserats.limits.VIP", 5);
        }

        if (config.getString("Config.Inserats.limits.Admin") == null) {
            config.set("Config.Inserats.limits.Admin", 10);
        }

        // Written once after all four checks, whether or not a default was added.
        YamlConfigs.saveConfig(config, "config");
    }

    @Override
    public void onDisable() {
        System.out.println("[Handle] Plugin Heruntergefahren!");
    }


}
