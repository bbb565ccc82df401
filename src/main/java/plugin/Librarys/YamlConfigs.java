/*
 * Reads and writes YAML files named by a short name under plugins/Handle/, so "players" maps to
 * plugins/Handle/players.yml. init creates the folder. createNewConfig creates an empty file if
 * needed, then loads it, while getConfig loads without creating anything. saveConfig writes a
 * configuration back, and IO errors are printed, not thrown.
 */
package plugin.Librarys;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class YamlConfigs {
    public static final String path = "plugins/Handle/";

    public static void init() {
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
    }

    public static FileConfiguration createNewConfig(String name) {
        File file = new File(path + name + ".yml");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration getConfig(String name) {
        File file = new File(path + name + ".yml");
        // Callers use the result without a null check, so the file must already exist through
        // createNewConfig.
        if (!file.exists()) {
            return null;
        }
        return YamlConfiguration.loadConfiguration(file);
    }

    public static void saveConfig(FileConfiguration fileconfig, String name) {
        File file = new File(path + name + ".yml");
        try {
            fileconfig.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
