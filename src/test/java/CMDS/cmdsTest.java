/*
 * Drives the built plug-in through a Server loaded from target/classes, with standard output
 * redirected into a buffer so that each sender's messages can be read back by their "[name] "
 * prefix. start runs before every test and builds a fresh server, so the plug-in is enabled again
 * each time. The temporary plugins folder starts empty, so every test begins from the default
 * config. Only the player given as "name:op" holds permissions.
 */
package CMDS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the plug-in from the build's classes in the stand-in server; alice is an op. */
public class cmdsTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	static final String DENIED = "§4You havent the Permissions to perform the Command!";
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final PrintStream stdout = System.out;
	Server server;

	@Before
	public void start() throws Exception {
		// The redirect must come before the Server is built, so that the plug-in's enable output
		// lands in the buffer, where the first test reads it without calling run.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		server = new Server(new File("target/classes"), plugins.getRoot(), "alice:op", "bob", "carol");
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	/**
	 * The buffer is reset first, so the returned text holds only what this one line printed.
	 */
	String run(String line) {
		out.reset();
		server.run(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Keeps the lines addressed to one sender and strips the prefix; the 3 counts the two brackets
	 * and the space, so "[bob] x" gives substring(6), which is "x".
	 */
	static List<String> got(String output, String name) {
		List<String> texts = new ArrayList<>();
		for (String line : output.split("\n")) {
			if (line.startsWith("[" + name + "] ")) {
				texts.add(line.substring(name.length() + 3));
			}
		}
		return texts;
	}

	/**
	 * The expected messages for a cleared chat are 135 empty lines and then the closing message,
	 * as the clearing loop sends them.
	 */
	static List<String> cleared(String message) {
		List<String> texts = new ArrayList<>(Collections.nCopies(135, ""));
		texts.add(message);
		return texts;
	}

	@Test
	public void startWritesDefaultsAndKeepsTheAdminsMessage() throws Exception {
		assertTrue(out.toString(StandardCharsets.UTF_8).contains("[CleaChat] by ExampleAuthor"));
		Path config = plugins.getRoot().toPath().resolve("CleaChat/config.yml");
		String text = Files.readString(config);
		for (String message : new String[] {DENIED, "§c/cci <Player>",
				"§eThe Global Chat was cleared!", "§eYour own Chat was cleared!", "§eYour Chat was cleared by an Admin!",
				"§eThe Chat from the Player was cleared!", "§cError: The Player is Offline!"}) {
			assertTrue(message, text.contains(message));
		}
		// After the default text is replaced in the file, start builds a new server that reads the
		// edited file. The checks then show the new text being broadcast and the file keeping it
		// after the save on enable.
		Files.writeString(config, text.replace("§eThe Global Chat was cleared!", "Chat gone"));
		start();
		assertEquals(cleared("Chat gone"), got(run("alice /cc"), "bob"));
		assertTrue(Files.readString(config).contains("Chat gone"));
	}

	@Test
	public void ccClearsEveryPlayersChat() {
		String output = run("alice /cc");
		for (String name : List.of("alice", "bob", "carol")) {
			assertEquals(cleared("§eThe Global Chat was cleared!"), got(output, name));
		}
	}

	@Test
	public void ccRefusesWithoutPermissionWithArgumentsAndFromTheConsole() {
		assertEquals("[bob] " + DENIED + "\n", run("bob /cc"));
		// With an argument, /cc returns false, so the command sends its usage text to the sender.
		assertEquals("[alice] /cc\n", run("alice /cc now"));
		assertEquals("This Command is not for the Console!\n", run("/cc"));
		// The sender is neither a Player nor the console. The null config shows that this branch
		// returns before any message is looked up.
		assertTrue(new commands.cc(null).onCommand(new CommandSender("Block", true), new PluginCommand("cc", ""), "cc", new String[0]));
	}

	@Test
	public void cciClearsOnlyYourOwnChat() {
		String output = run("alice /cci");
		assertEquals(cleared("§eYour own Chat was cleared!"), got(output, "alice"));
		assertEquals(List.of(), got(output, "bob"));
	}

	@Test
	public void cciClearsTheNamedPlayersChat() {
		String output = run("alice /cci bob");
		assertEquals(cleared("§eYour Chat was cleared by an Admin!"), got(output, "bob"));
		assertEquals(List.of("§eThe Chat from the Player was cleared!"), got(output, "alice"));
		assertEquals(List.of(), got(output, "carol"));
	}

	@Test
	public void cciRefusesOfflinePlayerTwoArgumentsNoPermissionAndTheConsole() {
		assertEquals("[alice] §cError: The Player is Offline!\n", run("alice /cci dave"));
		assertEquals("[alice] §c/cci <Player>\n", run("alice /cci bob carol"));
		// The permission is checked before the argument, so even an online target gives the
		// denial.
		assertEquals("[bob] " + DENIED + "\n", run("bob /cci alice"));
		assertEquals("This Command is not for the Console!\n", run("/cci"));
		assertTrue(new commands.cci(null).onCommand(new CommandSender("Block", true), new PluginCommand("cci", ""), "cci", new String[0]));
	}
}
