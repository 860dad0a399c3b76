// Stand-in for a Bukkit server, not the real thing: it loads the plug-in that plugin.yml names, keeps
// a list of online players and passes the commands read from standard input to the plug-in.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private final PrintStream out;
    private final Logger logger = Logger.getAnonymousLogger();
    private final Map<String, OnlinePlayer> players = new HashMap<>();
    private final Sender console = new Sender("console", null);

    /** Arguments: the online players, each NAME or NAME:PERMISSION,PERMISSION,... */
    public static void main(String[] args) throws Exception {
        new StandInServer(new PrintStream(System.out, true, StandardCharsets.UTF_8), args)
                .run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public StandInServer(PrintStream out, String... players) {
        this.out = out;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println(record.getLevel() + ": " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        for (String player : players) {
            String[] parts = player.split(":", 2);
            this.players.put(parts[0].toLowerCase(Locale.ROOT),
                    new OnlinePlayer(parts[0], parts.length > 1 ? List.of(parts[1].split(",")) : List.of()));
        }
    }

    /** Enables the plug-in, runs each line SENDER COMMAND [ARGS...] until the input ends, then disables it. */
    @SuppressWarnings("unchecked")
    public void run(BufferedReader in) throws ReflectiveOperationException, IOException {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
        Bukkit.setServer(this);
        // The main class is only built with its no-argument constructor, unlike Bukkit's plugin
        // loader, which also hands the plug-in its description, data folder and logger.
        JavaPlugin plugin = Class.forName((String) description.get("main")).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        plugin.onEnable();
        for (String line; (line = in.readLine()) != null;) {
            String[] words = line.trim().split("\\s+");
            CommandSender sender = words[0].equalsIgnoreCase("console") ? console : getPlayer(words[0]);
            if (sender == null || words.length < 2) {
                out.println("Error: expected SENDER COMMAND [ARGS...], SENDER being console or an online player: " + line);
                continue;
            }
            String label = words[1];
            String name = label.toLowerCase(Locale.ROOT);
            if (!commands.containsKey(name)) {
                sender.sendMessage("Unknown command");
            } else if (!plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 2, words.length))) {
                // Any permission key for the command in plugin.yml is ignored here, unlike Bukkit,
                // which refuses a sender lacking it before onCommand runs.
                sender.sendMessage(commands.get(name).get("usage").replace("<command>", label));
            }
        }
        plugin.onDisable();
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public Player getPlayer(String name) {
        // Only an exact name, ignoring case, is found here, unlike Bukkit, whose getPlayer also
        // accepts a unique prefix of an online player's name.
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    private class Sender implements CommandSender {
        private final String name;
        private final List<String> permissions; // null for the console, which has every permission

        Sender(String name, List<String> permissions) {
            this.name = name;
            this.permissions = permissions;
        }

        @Override
        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean hasPermission(String permission) {
            return permissions == null || permissions.contains(permission);
        }
    }

    /** Prints each change a setter makes as NAME WHAT VALUE. */
    private class OnlinePlayer extends Sender implements Player {
        OnlinePlayer(String name, List<String> permissions) {
            super(name, permissions);
        }

        @Override
        public void setHealth(double health) {
            changed("health", health);
        }

        @Override
        public void setFireTicks(int ticks) {
            changed("fireTicks", ticks);
        }

        @Override
        public void setFoodLevel(int level) {
            changed("foodLevel", level);
        }

        @Override
        public void setGameMode(GameMode mode) {
            changed("gameMode", mode);
        }

        private void changed(String what, Object value) {
            out.println(getName() + " " + what + " " + value);
        }
    }
}
