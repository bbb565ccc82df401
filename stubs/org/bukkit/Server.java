// Stand-in for the Bukkit server, not a Minecraft server: loads the plug-in that plugin.yml names and takes
// console lines until "stop": "join NAME", "op NAME", "NAME: /command words", "/command words" (the console).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public static Server current;
    public final Map<String, Player> players = new LinkedHashMap<>();
    public final Set<String> ops = new HashSet<>();
    public final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Returns the server itself, whereas Bukkit returns a separate PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plug-in argument is ignored; each listener is kept only in this list and cannot be
     * unregistered per plug-in.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    private void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    private void dispatch(CommandSender sender, String label, String words) {
        Command command = commands.get(label);
        if (command == null || command.executor == null) {
            System.out.println("Unknown command: /" + label);
        } else {
            // The boolean from onCommand is discarded, whereas Bukkit sends the command's usage
            // message when an executor returns false.
            command.executor.onCommand(sender, command, label, words.isEmpty() ? new String[0] : words.split(" "));
        }
    }

    public static void main(String[] args) throws Exception {
        current = new Server();
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            current.commands.put((String) name, new Command());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        ConsoleCommandSender console = new ConsoleCommandSender();
        Pattern commandLine = Pattern.compile("(?:(\\S+): )?/(\\S+) ?(.*)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.split(" ", 2);
            Matcher command = commandLine.matcher(line);
            if (words[0].equals("join") && words.length == 2) {
                Player player = new Player(words[1]);
                current.players.put(words[1], player);
                current.callEvent(new PlayerJoinEvent(player));
            } else if (words[0].equals("op") && words.length == 2) {
                current.ops.add(words[1]);
            } else if (command.matches() && command.group(1) == null) {
                current.dispatch(console, command.group(2), command.group(3));
            } else if (command.matches() && current.players.containsKey(command.group(1))) {
                current.dispatch(current.players.get(command.group(1)), command.group(2), command.group(3));
            } else {
                System.out.println("Unknown line (or player not online): " + line);
            }
        }
        plugin.onDisable();
    }
}
