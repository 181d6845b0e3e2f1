package co.zenranor.MultiChatChannels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the plug-in through the stand-in server, as the console does. */
class ServerTest {

	@TempDir
	File root;
	Server server;
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws ReflectiveOperationException {
		server = new Server(root, new PrintStream(out, true));
	}

	/** Feeds the console lines and returns what they printed. */
	String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString();
	}

	YamlConfiguration config() {
		return YamlConfiguration.loadConfiguration(new File(root, "plugins/MultiChatChannels/config.yml"));
	}

	@Test
	void loadsFromPluginYmlAndRoutesTheCommandAndItsAliases() {
		String printed = run("join Alice *", "Alice /MultiChat", "Alice /mc", "Alice /MCC");
		assertEquals(3, printed.split("MultiChatChannels Help", -1).length - 1);
		assertTrue(config().getBoolean("EnablePrefix's"));
		assertEquals("general", config().getString("Players.Alice"));
	}
}
