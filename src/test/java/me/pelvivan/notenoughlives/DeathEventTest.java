/*
 * Runs the plugin on the stub server twice over one temporary plugin folder and compares
 * everything it prints. The second run reads the config.yml that the first run wrote, after the
 * text edit below.
 */
package me.pelvivan.notenoughlives;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeathEventTest {
    @Rule public TemporaryFolder plugins = new TemporaryFolder();

    private String run(String events) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        // args[0] is the parent of the plugin's data folder, and the remaining tokens are
        // action-name pairs such as "join A".
        Server.main((plugins.getRoot() + " " + events).split(" "));
        System.setOut(out);
        return printed.toString();
    }

    @Test
    public void kickModeThenSpectateMode() throws Exception {
        assertEquals("A is now in SURVIVAL mode\nA joined the game\n[to A] <red>2 lives left\n[to A] <red>1 lives left\n"
                + "A was kicked: <red>Eliminated\nA was kicked: <red>No lives left\n",
                run("join A death A death A death A join A"));
        var config = plugins.getRoot().toPath().resolve("NotEnoughLives/config.yml");
        // Turns every "false" into "true" and every "3" into "1" in the raw file text, whatever
        // keys they belong to.
        Files.writeString(config, Files.readString(config).replace("false", "true").replace("3", "1"));
        assertEquals("A is now in SPECTATOR mode\n[to A] <gray>You can only spectate\n<gray>A is spectating\n"
                + "[to B] <red>Eliminated\nB is now in SPECTATOR mode\n", run("join A death B"));
    }
}
