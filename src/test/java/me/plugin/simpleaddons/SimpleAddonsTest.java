/*
 * Checks the SimpleAddons plug-in end to end by feeding StandInServer lines of the form SENDER
 * COMMAND [ARGS] and comparing everything it prints. Each test names the online players,
 * optionally with their granted permissions, and builds its input from the helpers below. run
 * captures the full output. commands strips the enable and disable log lines so that only the
 * command effects and replies remain. The expected lists follow output order: a player's changed
 * values come first, then the messages sent.
 */
package me.plugin.simpleaddons;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

/** Runs SimpleAddons through the stand-in server, which loads it from plugin.yml as a server does. */
class SimpleAddonsTest {
    /**
     * The order matters because everyCommand emits one line per entry in this order, so the
     * expected lists of the six-command tests follow it too.
     */
    private static final List<String> COMMANDS = List.of("heal", "feed", "gmc", "gms", "gma", "gmsp");
    /**
     * This gives "simpleaddons.heal,simpleaddons.feed,…" joined by commas, the form StandInServer
     * splits after "NAME:", so "Steve:" + EVERY_PERMISSION grants Steve all six.
     */
    private static final String EVERY_PERMISSION = COMMANDS.stream().map(c -> "simpleaddons." + c).collect(Collectors.joining(","));

    /** Everything the server printed for the given input and online players. */
    private static List<String> run(String input, String... players) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream is UTF-8 both ways so the § colour codes survive decoding; run returns only
        // after the input ends and the plug-in is disabled.
        new StandInServer(new PrintStream(bytes, true, UTF_8), players).run(new BufferedReader(new StringReader(input)));
        return bytes.toString(UTF_8).lines().collect(Collectors.toList());
    }

    /** What the commands printed, between the plug-in's enabling and disabling. */
    private static List<String> commands(String input, String... players) throws Exception {
        List<String> lines = run(input, players);
        // Dropping the first and last line removes the enable and disable log lines; with fewer
        // than two lines subList would throw.
        return lines.subList(1, lines.size() - 1);
    }

    /** One line a command, each SENDER COMMAND SUFFIX. */
    private static String everyCommand(String sender, String suffix) {
        // For example ("Steve", " Alex") yields "Steve heal Alex\nSteve feed Alex\n…" through
        // "Steve gmsp Alex\n", so the suffix needs its leading space.
        return COMMANDS.stream().map(c -> sender + " " + c + suffix + "\n").collect(Collectors.joining());
    }

    @Test
    void pluginNamedByPluginYmlIsEnabledAndDisabled() throws Exception {
        // With empty input readLine returns null at once, so only the two lifecycle log lines are
        // printed.
        assertEquals(List.of("INFO: SimpleAddons has been enabled!", "INFO: SimpleAddons has been disabled!"), run(""));
    }

    @Test
    void healRestoresTheSender() throws Exception {
        assertEquals(List.of("Steve health 20.0", "Steve fireTicks 0", "[Steve] §9You were healed!"),
                commands("Steve heal\n", "Steve:simpleaddons.heal"));
    }

    @Test
    void feedFillsTheNamedPlayerAndTellsBoth() throws Exception {
        assertEquals(List.of("Alex foodLevel 20", "[Steve] §9Alex§9 has been fed!", "[Alex] §9Steve§9 has fed you!"),
                commands("Steve feed Alex\n", "Steve:simpleaddons.feed", "Alex"));
    }

    @Test
    void eachGameModeCommandSetsItsOwnMode() throws Exception {
        assertEquals(List.of(
                "Steve gameMode CREATIVE", "[Steve] §9You are now in creative mode!",
                "Steve gameMode SURVIVAL", "[Steve] §9You are now in survival mode!",
                "Steve gameMode ADVENTURE", "[Steve] §9You are now in adventure mode!",
                "Steve gameMode SPECTATOR", "[Steve] §9You are now in spectator mode!"),
                commands("Steve gmc\nSteve gms\nSteve gma\nSteve gmsp\n", "Steve:" + EVERY_PERMISSION));
    }

    @Test
    void aPlayerWithoutTheCommandsPermissionIsRefusedAndNothingChanges() throws Exception {
        // Steve is given without a colon and so gets an empty permission list, and Alex is online,
        // so only the permission check can refuse; no "Alex …" change lines may appear.
        assertEquals(Collections.nCopies(6, "[Steve] §4You do not have permission."),
                commands(everyCommand("Steve", " Alex"), "Steve", "Alex"));
    }

    @Test
    void aNamedPlayerWhoIsNotOnlineIsReported() throws Exception {
        // Nobody is not among the online players, so the server's lookup returns null for each of
        // the six commands.
        assertEquals(Collections.nCopies(6, "[Steve] §4Player is offline!"),
                commands(everyCommand("Steve", " Nobody"), "Steve:" + EVERY_PERMISSION));
    }

    @Test
    void theConsoleWithoutAPlayerGetsTheUsage() throws Exception {
        // The usage line comes from plugin.yml with <command> replaced by the label, which
        // StandInServer sends when onCommand returns false.
        assertEquals(List.of("[console] /heal [player]"), commands("console heal\n"));
    }

    @Test
    void theConsoleNamingAPlayerChangesItAndOnlyTheConsoleIsTold() throws Exception {
        // The console's null permission list grants everything, while Steve holds none. The
        // changes still go through, and no "[Steve]" message appears.
        assertEquals(List.of(
                "Steve health 20.0", "Steve fireTicks 0", "[console] §9Steve§9 has been healed!",
                "Steve foodLevel 20", "[console] §9Steve§9 has been fed!",
                "Steve gameMode CREATIVE", "[console] §9Steve§9 is now in creative mode!",
                "Steve gameMode SURVIVAL", "[console] §9Steve§9 is now in survival mode!",
                "Steve gameMode ADVENTURE", "[console] §9Steve§9 is now in adventure mode!",
                "Steve gameMode SPECTATOR", "[console] §9Steve§9 is now in spectator mode!"),
                commands(everyCommand("console", " Steve"), "Steve"));
    }
}
