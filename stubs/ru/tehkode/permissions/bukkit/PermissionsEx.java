// Stand-in for the PermissionsEx plug-in: users' groups and the groups' prefixes, read from
// plugins/PermissionsEx/permissions.yml (groups.<Group>.prefix, users.<name>.group as a list).
package ru.tehkode.permissions.bukkit;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PermissionsEx {
    public record Group(String name, String prefix) {
        public String getName() {
            return name;
        }

        public String getPrefix() {
            return prefix;
        }
    }

    public record User(Group[] groups) {
        public Group[] getGroups() {
            return groups;
        }
    }

    /**
     * Reads permissions.yml again on every call, unlike PermissionsEx, which keeps loaded data in
     * memory until it reloads.
     */
    public static User getUser(String name) {
        File file = new File("plugins/PermissionsEx/permissions.yml");
        FileConfiguration permissions = file.exists() ? YamlConfiguration.loadConfiguration(file) : new FileConfiguration();
        List<String> groups = permissions.getStringList("users." + name + ".group");
        if (groups.isEmpty()) {
            groups.add("default");
        }
        return new User(groups.stream()
                .map(group -> new Group(group, Objects.toString(permissions.getString("groups." + group + ".prefix"), "")))
                .toArray(Group[]::new));
    }
}
