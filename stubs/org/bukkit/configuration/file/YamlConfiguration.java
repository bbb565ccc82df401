// Stand-in for Bukkit's YamlConfiguration: reads a YAML file; a missing or unreadable one reads as empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader in = new FileReader(file, StandardCharsets.UTF_8)) {
            if (new Yaml().load(in) instanceof Map<?, ?> values) {
                config.root = (Map<String, Object>) values;
            }
        } catch (IOException e) {
            // A missing file prints this message, whereas Bukkit ignores a missing file silently.
            System.out.println("Cannot load " + file + ": " + e.getMessage());
        }
        return config;
    }
}
