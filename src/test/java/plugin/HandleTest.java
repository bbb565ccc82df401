package plugin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HandleTest {
    static final String PERMISSIONS = "groups:\n  Haendler:\n    prefix: '&2[H] '\nusers:\n  Alex:\n    group: [Haendler]\n";

    @BeforeEach
    void freshFolder() throws Exception {
        if (Files.exists(Path.of("plugins"))) {
            try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }

    /**
     * The path is relative to plugins/, so the first segment picks the plug-in folder, for example
     * Handle/players.yml.
     */
    static void write(String file, String yaml) throws Exception {
        Path path = Path.of("plugins", file);
        Files.createDirectories(path.getParent());
        Files.writeString(path, yaml);
    }

    /**
     * Reads only from plugins/Handle/. A file that does not exist reads as an empty configuration,
     * so the getters return null or false.
     */
    static FileConfiguration read(String file) {
        return YamlConfiguration.loadConfiguration(new File("plugins/Handle/" + file));
    }

    /**
     * The joined lines become standard input with no trailing "stop", so the server loop also ends
     * when the input runs out; run() with no lines only enables and disables the plug-in. The
     * finally block restores both streams even when the server throws.
     */
    static String run(String... lines) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
        System.setOut(new PrintStream(buffer, true, UTF_8));
        try {
            Server.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return buffer.toString(UTF_8);
    }

    @Test
    void startWritesDefaultLimitsAndKeepsChangedOnes() throws Exception {
        // "stop" ends the loop at once, so the greeting has to come from enabling the plug-in.
        assertTrue(run("stop").contains("[Handle] Verfügbar!"));
        assertTrue(new File("plugins/Handle/players.yml").exists());
        FileConfiguration config = read("config.yml");
        String limits = "Config.Inserats.limits.";
        assertEquals("0 3 5 10", String.join(" ", config.getString(limits + "Gast"), config.getString(limits + "Member"),
                config.getString(limits + "VIP"), config.getString(limits + "Admin")));
        // Changing one limit and starting again shows that the defaults are only filled in where
        // no value exists yet.
        config.set(limits + "Member", 7);
        config.save(new File("plugins/Handle/config.yml"));
        run();
        assertEquals("7", read("config.yml").getString(limits + "Member"));
    }

    @Test
    void joinRegistersNewPlayersOnceAndKeepsMute() throws Exception {
        write("Handle/players.yml", "Players:\n  Bea:\n    mute: true\n");
        String out = run("join Alex", "join Alex", "join Bea");
        // Splitting with limit -1 keeps trailing empty parts, so n occurrences give n + 1 parts;
        // two registrations would give 3 parts, and the test expects 2.
        assertEquals(1, out.split("Neuer Spieler registriert: Alex", -1).length - 1);
        assertFalse(out.contains("registriert: Bea"));
        assertEquals("false", read("players.yml").getString("Players.Alex.mute"));
        assertTrue(read("players.yml").getBoolean("Players.Bea.mute"));
    }

    @Test
    void helpPageDependsOnPermission() throws Exception {
        String out = run("join Alex", "join Bea", "op Bea", "Alex: /h", "Bea: /h HELP", "/h");
        assertTrue(out.contains("Alex <- §e<H>§e Hilfe Seite für den Handels Chat!"));
        assertTrue(out.contains("Bea <- §e<H>§e Hilfe Seite für den Handels Chat§d(Teamler)"));
        assertTrue(out.contains("CONSOLE <- §e<H>§e Hilfe Seite für den Handels Chat§d(Teamler)"));
        // Help requests must not reach the trade chat.
        assertFalse(out.contains("<H> §7"));
    }

    @Test
    void tradeChatReachesUnmutedPlayersOnly() throws Exception {
        write("PermissionsEx/permissions.yml", PERMISSIONS);
        write("Handle/players.yml", "Players:\n  Bea:\n    mute: true\n");
        String out = run("join Alex", "join Bea", "join Carl", "Alex: /h Hallo Welt", "Bea: /h Verkaufe Holz", "/h Hier");
        // Alex's line reaches Alex and Carl but not the muted Bea, and the console log shows the
        // group name rather than the prefix.
        assertTrue(out.contains("Alex <- §e<H> §7§2[H] Alex: §fHallo Welt \nCarl <- §e<H> §7§2[H] Alex: §fHallo Welt \n"
                + "<H> [Haendler] Alex: Hallo Welt \n"));
        assertTrue(out.contains("Bea <- §e<H> §fDu hast den Handels Chat deaktiviert"));
        // The console's message has no prefix and is logged under the group default.
        assertTrue(out.contains("Carl <- §e<H> §7CONSOLE: §fHier \n<H> [default] CONSOLE: Hier "));
        assertFalse(out.contains("Bea <- §e<H> §7") || out.contains("Holz"));
    }

    @Test
    void denyListsStopGroupsAndPlayersButNotTheConsole() throws Exception {
        write("PermissionsEx/permissions.yml", PERMISSIONS);
        // The lowercase group and uppercase player name still match Haendler and Bea, so the deny
        // lists ignore case; Bea is blocked even though she is op.
        write("Handle/config.yml", "Config:\n  Deny-Com-User:\n    groups: [haendler]\n    players: [BEA]\n");
        String out = run("join Alex", "join Bea", "op Bea", "Alex: /h Hallo", "Bea: /h", "/h Hier");
        assertTrue(out.contains("Alex <- §e<H> §cDiese Befehl ist für einen §bHaendler§c nicht Verfügbar!"));
        assertTrue(out.contains("Bea <- §e<H> §cDiese Befehl ist für §bdich§c nicht Verfügbar!"));
        assertTrue(out.contains("<H> [default] CONSOLE: Hier "));
        // Denied senders get neither the broadcast nor the help page.
        assertFalse(out.contains("Hallo") || out.contains("Bea <- §e<H>§e Hilfe"));
    }
}
