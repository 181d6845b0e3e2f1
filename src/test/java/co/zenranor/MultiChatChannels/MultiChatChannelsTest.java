/*
 * Tests the chat-channel plug-in end to end by typing console lines into a Server built over a
 * temporary root, then checking the printed lines and the saved config.yml. Each test gets a fresh
 * folder and server from start, so nothing carries over between tests. Players log in with "join
 * <name> [permissions...]", where "*" grants every permission, and then type commands or chat.
 * Each message is printed as "[name] text" with colour codes removed. restartWithConfig writes a
 * config.yml before building a new server, so the plug-in loads that file instead of starting
 * empty.
 */
package co.zenranor.MultiChatChannels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plug-in through the stand-in server, as the console does. */
class MultiChatChannelsTest {

	@TempDir
	File root;
	Server server;
	/**
	 * Every Player and the console print into this buffer through the PrintStream made in start,
	 * which flushes on each println.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws ReflectiveOperationException {
		// The constructor loads plugin.yml, enables the plug-in with its data folder under
		// root/plugins, and registers itself with Bukkit, so it must run before any handle call.
		server = new Server(root, new PrintStream(out, true));
	}

	/** Feeds the console lines and returns what they printed. */
	String run(String... lines) {
		// Clearing first means the returned text holds only these lines' output, not output from
		// earlier setup calls.
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString();
	}

	File configFile() {
		return new File(root, "plugins/MultiChatChannels/config.yml");
	}

	YamlConfiguration config() {
		// The file is read fresh on each call, so assertions see only what the plug-in has saved
		// to disk.
		return YamlConfiguration.loadConfiguration(configFile());
	}

	/** Starts the server again over a config.yml holding this text. */
	void restartWithConfig(String yaml) throws IOException, ReflectiveOperationException {
		// The data folder must exist before writeString, because it does not create parent
		// directories.
		configFile().getParentFile().mkdirs();
		Files.writeString(configFile().toPath(), yaml);
		// A second start replaces the server, and the new plug-in reads the file that was just
		// written.
		start();
	}

	@Test
	void loadsFromPluginYmlAndRoutesTheCommandAndItsAliases() {
		String printed = run("join Alice *", "Alice /MultiChat", "Alice /mc", "Alice /MCC");
		// With limit -1, split keeps trailing empty pieces, so the piece count minus one is the
		// number of help headers even when output ends with one: one each for the command and its
		// two aliases, typed in mixed case.
		assertEquals(3, printed.split("MultiChatChannels Help", -1).length - 1);
		assertTrue(config().getBoolean("EnablePrefix's"));
		assertEquals("general", config().getString("Players.Alice"));
		// A slash line with no player name runs as the console, which is refused for player-only
		// subcommands.
		assertEquals("[Console] Error: Only players can use this command\n", run("/mc list"));
	}

	@Test
	void loginPutsPlayersOnGeneralAndLogoutTakesThemOff() {
		run("join Alice", "join Bob");
		assertEquals("general", config().getString("Players.Alice"));
		assertEquals(List.of("Alice", "Bob"), config().getStringList("Channels.general"));
		run("quit Alice");
		assertNull(config().get("Players.Alice"));
		assertEquals(List.of("Bob"), config().getStringList("Channels.general"));
	}

	@Test
	void chatReachesOnlyTheSendersChannelAndSpies() {
		run("join Alice *", "join Bob *", "join Carol *", "Alice /mc create lobby", "Bob /mc join lobby", "Carol /mc spy on");
		// Carol is on general but spying, so she gets lobby chat while Alice does not. Lobby chat
		// uses the "[lobby] Bob: hi" format instead of the default "<Bob> hi".
		assertEquals("[Bob] [lobby] Bob: hi\n[Carol] [lobby] Bob: hi\n", run("Bob hi"));
		// Chat on general keeps the default "<name> message" format and still reaches spies.
		assertEquals("[Alice] <Alice> hello\n[Carol] <Alice> hello\n", run("Alice hello"));
	}

	@Test
	void chatHasNoPrefixWhenTheConfigTurnsItOff() throws Exception {
		restartWithConfig("EnablePrefix's: false\n");
		run("join Alice *", "Alice /mc create lobby", "Alice /mc join lobby");
		assertEquals("[Alice] <Alice> hi\n", run("Alice hi"));
	}

	@Test
	void chatDropsChannelMembersNoLongerOnline() throws Exception {
		// Ghost is listed on general but never logs in. After Alice chats, only Alice remains in
		// the saved list.
		restartWithConfig("Channels:\n  general:\n  - Ghost\n");
		run("join Alice", "Alice hi");
		assertEquals(List.of("Alice"), config().getStringList("Channels.general"));
	}

	@Test
	void silenceTogglesAndStopsChatButForBypass() {
		run("join Alice *", "join Bob MultiChat.Join", "Alice /mc create lobby", "Alice /mc join lobby", "Bob /mc join lobby");
		// The name is typed as "Lobby", yet the key saved is Silenced.lobby.
		assertEquals("[Alice] This Channel has been silenced\n", run("Alice /mc silence Lobby"));
		assertTrue(config().getBoolean("Silenced.lobby"));
		// Bob holds only MultiChat.Join, so his chat is refused. Alice holds "*", so her chat
		// still reaches Bob in the next step.
		assertEquals("[Bob] Your Channel has been silenced. Either leave the Channel or shut up\n", run("Bob hi"));
		assertTrue(run("Alice hi").contains("[Bob] [lobby] Alice: hi"));
		assertEquals("[Alice] This Channel has been unsilenced\n", run("Alice /mc silence lobby"));
		assertTrue(run("Bob hi").contains("[Alice] [lobby] Bob: hi"));
	}

	@Test
	void unknownSubcommandShowsTheHelpList() {
		run("join Alice");
		assertTrue(run("Alice /mc foo").contains("MultiChatChannels Help"));
	}

	@Test
	void createAndDeleteChannels() {
		run("join Alice *", "join Bob *");
		assertEquals("[Alice] Success! You have created channel Lobby\n", run("Alice /mc create Lobby"));
		assertNotNull(config().get("Channels.lobby"));
		assertTrue(run("Alice /mc create lobby").contains("Channel lobby already exists!"));
		run("Bob /mc join lobby");
		assertTrue(run("Alice /mc delete lobby").contains("You have deleted lobby"));
		assertNull(config().get("Channels.lobby"));
		assertNull(config().get("Players.Bob"));
		assertTrue(run("Alice /mc delete lobby").contains("Channel lobby does not exist!"));
	}

	@Test
	void joinMovesThePlayerAndTellsEveryone() {
		run("join Alice *", "join Bob MultiChat.Join", "Alice /mc create lobby");
		String printed = run("Bob /mc join Lobby");
		// The second line is the title, which sendTitle prints as "title / subtitle".
		assertTrue(printed.startsWith("[Bob] Success! You have joined channel Lobby\n[Bob] Success! / You have joined channel Lobby\n"));
		assertTrue(printed.contains("[Alice] [MultiChat] Bob has joined channel Lobby"));
		assertEquals("lobby", config().getString("Players.Bob"));
		assertEquals(List.of("Alice"), config().getStringList("Channels.general"));
		assertEquals(List.of("Bob"), config().getStringList("Channels.lobby"));
		run("Alice /mc kick Bob lobby");
		assertTrue(run("Bob /mc join lobby").contains("You have joined channel lobby"));
		assertEquals(List.of("Bob"), config().getStringList("Channels.lobby"));
		// getKeys(false) lists the channels in file order. Rejoining after a kick must not add a
		// second channel or duplicate member.
		assertEquals(List.of("general", "lobby"), List.copyOf(config().getConfigurationSection("Channels").getKeys(false)));
	}

	@Test
	void joinRefusesMissingCurrentAndLockedChannels() {
		run("join Alice *", "join Bob MultiChat.Join", "Alice /mc create lobby", "Alice /mc lock lobby");
		assertTrue(run("Bob /mc join nowhere").contains("Channel nowhere does not exist!"));
		// "General" matches the player's current channel general regardless of case.
		assertTrue(run("Bob /mc join General").contains("You are already in channel General"));
		assertTrue(run("Bob /mc join lobby").contains("This chanel is locked and you dont have permission to enter it"));
		assertTrue(run("Alice /mc join lobby").contains("You have joined channel lobby"));
		assertTrue(run("Alice /mc join lobby").contains("You are already in channel lobby"));
	}

	@Test
	void listShowsChannelsAndTheirMembers() {
		run("join Alice *", "Alice /mc create lobby");
		assertEquals("[Alice] Channels: [general, lobby]\n", run("Alice /mc list"));
		assertEquals("[Alice] People in channel general: [Alice]\n", run("Alice /mc list general"));
		assertTrue(run("Alice /mc list nope").contains("Channel nope does not exist!"));
	}

	@Test
	void getTellsThePlayersChannel() {
		run("join Alice *");
		assertEquals("[Alice] You are in channel: general\n[Alice] MultiChatChannels / You are in channel general\n", run("Alice /mc get"));
	}

	@Test
	void spyOnListsThePlayerOnceAndOffRemovesThem() {
		run("join Alice *", "Alice /mc spy on", "Alice /mc spy On");
		assertEquals(List.of("Alice"), config().getStringList("Spy"));
		assertTrue(run("Alice /mc spylist").contains("People spying on channels: [Alice]"));
		run("Alice /mc spy off");
		assertEquals(List.of(), config().getStringList("Spy"));
		assertTrue(run("Alice /mc spy maybe").contains("Please use /MultiChat Spy <On/Off>"));
	}

	@Test
	void lockAndUnlockChannels() {
		run("join Alice *", "Alice /mc create lobby");
		assertTrue(run("Alice /mc lock lobby").contains("Channel locked"));
		assertTrue(config().getBoolean("Locked.lobby"));
		assertTrue(run("Alice /mc lock lobby").contains("This channel is already locked"));
		assertTrue(run("Alice /mc unlock lobby").contains("Channel unlocked"));
		assertFalse(config().getBoolean("Locked.lobby"));
		assertTrue(run("Alice /mc unlock lobby").contains("This channel is already unlocked"));
		assertTrue(run("Alice /mc lock nope").contains("Channel nope does not exist!"));
	}

	@Test
	void kickTakesThePlayerOffTheChannelUntilTheyChat() {
		run("join Alice *", "join Bob *", "Alice /mc create lobby", "Bob /mc join lobby");
		assertTrue(run("Alice /mc kick Bob lobby").contains("You have successfully kicked Bob from channel lobby"));
		assertEquals(List.of(), config().getStringList("Channels.lobby"));
		assertNull(config().get("Players.Bob"));
		run("Bob back");
		// A kick leaves Bob with no Players entry, and chatting puts him back on general.
		assertTrue(run("Bob /mc get").contains("You are in channel: general"));
	}

	@Test
	void subcommandsNeedTheirPermission() {
		run("join Bob MultiChat.Join");
		for (String subcommand : List.of("list", "get", "spy on", "create x", "delete general", "lock general",
				"unlock general", "silence general", "kick Bob general")) {
			// The third argument names the failing subcommand in the assertion message.
			assertEquals("[Bob] You do not have permission to run this command\n", run("Bob /mc " + subcommand), subcommand);
		}
		run("join Carol");
		// Carol logged in with no permissions, so even join is refused.
		assertEquals("[Carol] You do not have permission to run this command\n", run("Carol /mc join general"));
	}

	@Test
	void missingArgumentsGiveTheSubcommandsOwnUsage() {
		run("join Alice *");
		Map<String, String> usages = Map.of("join", "/MultiChat Join <Channel>", "spy", "/MultiChat Spy <On/Off>",
				"create", "/MultiChat Create <Channel>", "delete", "/MultiChat Delete <Channel>", "lock", "/MultiChat Lock <Channel>",
				"unlock", "/MultiChat Unlock <Channel>", "silence", "/MultiChat Silence <Channel>", "kick Bob", "/MultiChat Kick <Player> <Channel>");
		// Map.of has no set iteration order, but each case is checked on its own. "kick Bob"
		// supplies one argument where two are needed.
		usages.forEach((typed, usage) -> assertEquals("[Alice] Error: Please use " + usage + "\n", run("Alice /mc " + typed), typed));
	}
}
