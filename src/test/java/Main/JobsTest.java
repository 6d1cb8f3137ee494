/*
 * Drives the plug-in end to end through the stub Server. run builds a fresh Server over the test's
 * temporary root, which enables the plug-in from target/classes. It then feeds the server typed
 * lines such as "join Alice op", "Bob /vanish" or "Alice click 12" and returns the printed
 * transcript for matching. Plug-in state lasts one run only, but the config saved under the root
 * carries over to later runs in the same test, and runWith seeds it first.
 */
package Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JobsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	File config() {
		return new File(folder.getRoot(), "plugins/Moderation/config.yml");
	}

	String saved() throws Exception {
		return Files.readString(config().toPath());
	}

	String runWith(String config, String... lines) throws Exception {
		config().getParentFile().mkdirs();
		Files.writeString(config().toPath(), config);
		return run(lines);
	}

	String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server server = new Server(folder.getRoot(), new File("target/classes"), new PrintStream(out, true, "UTF-8"));
		for (String line : lines) {
			server.type(line);
		}
		return out.toString("UTF-8");
	}

	int count(String out, String text) {
		// text is a regex, hence the escaped ] in callers. The limit -1 keeps trailing empty
		// pieces, so n matches give n+1 pieces: "a;b;" split on ";" gives 3 pieces, so a count of
		// 2.
		return out.split(text, -1).length - 1;
	}

	@Test
	public void startWritesTheConfigAndKnowsEveryCommand() throws Exception {
		String out = run("join Bob", "Bob /vanish", "Bob /maintenance", "Bob /inventory", "Bob /chat", "Bob /freeze", "Bob /reload", "Bob /rl", "Bob /fly", "Bob /admin");
		assertTrue(saved().contains("enablemaintenance: false"));
		assertFalse(out.contains("Unknown command"));
	}

	@Test
	public void joinAndQuitMessages() throws Exception {
		assertTrue(run("join Alice op", "join Bob", "quit Bob").contains("Alice §7a rejoint le serveur !\n[all] §eBob §7a rejoint le serveur !\n[all] §eBob §7a quitté"));
	}

	@Test
	public void maintenanceKeepsOutPlayersWithoutTheNode() throws Exception {
		// Bob is kicked when Alice turns maintenance on and again when he rejoins, so there are
		// two kicks, while Carol has the join node and stays. No quit is announced, and Bob's
		// refused rejoin is not announced either.
		String out = run("join Alice op", "join Bob", "join Carol command.moderateur.maintenance.permissionjoin", "Alice /maintenance", "join Bob");
		assertEquals(2, count(out, "Bob\\] kicked: §cLe serveur est en maintenance"));
		assertEquals(0, count(out, "Carol\\] kicked|Bob §7a quitté"));
		assertEquals(1, count(out, "Bob §7a rejoint"));
		assertTrue(saved().contains("enablemaintenance: true"));
		// This run reads the saved config with maintenance on. Alice's toggle turns it off,
		// letting Bob join, and his own /maintenance is refused.
		out = run("join Alice op", "Alice /maintenance", "join Bob", "Bob /maintenance");
		assertTrue(out.contains("Bob §7a rejoint") && out.contains("[Bob] §8[§cMaintenance§8] §cVous n'avez pas la permission"));
	}

	@Test
	public void freezeKeepsTheTargetInPlace() throws Exception {
		// /freeze toggles. Bob's first move is cancelled, the move after unfreezing goes through,
		// and the third /freeze leaves him frozen when he quits.
		String out = run("join Alice op", "join Bob", "Alice /freeze Bob", "Bob move 5 64 5", "Alice /freeze Bob", "Bob move 5 64 5", "Alice /freeze Bob", "quit Bob");
		assertTrue(out.contains("avez freeze Bob !\n[Bob] §8[§bFreeze§8] §cVous avez été freeze par Alice !\n[server] PlayerMoveEvent of Bob cancelled"));
		assertEquals(1, count(out, "Bob\\] at 5.0 64.0 5.0"));
		assertTrue(out.contains("[Alice] §8[§bFreeze§8] §cBob s'est déconnecté en étant freeze"));
	}

	@Test
	public void freezeErrors() throws Exception {
		String out = run("join Alice op", "join Bob", "Alice /freeze", "Alice /freeze Nobody", "Bob /freeze Alice");
		assertTrue(out.contains("§cUsage") && out.contains("§cCe joueur n'est pas") && out.contains("[Bob] §8[§bFreeze§8] §cVous n'avez pas"));
		assertTrue(runWith("command: {moderateur: {freeze: {enablecommande: false}}}", "join Alice op", "Alice /freeze Alice").contains("désactivée"));
	}

	@Test
	public void inventoryOpensTheTargetsInventory() throws Exception {
		String out = run("join Alice op", "join Bob", "Alice /inventory Bob", "Alice /inventory", "Alice /inventory Nobody");
		assertTrue(out.contains("l'inventaire de Bob !\n[Alice] opens \"Bob\"") && out.contains("§cUsage") && out.contains("§cCe joueur n'est pas"));
	}

	@Test
	public void chatMenuSwitchesAndClearsTheChat() throws Exception {
		// The first click on 12 turns chat off and the second turns it back on, so Bob's message
		// goes out. Click 14 then sends 100 blank lines, which are counted for Bob.
		String out = run("join Alice op", "join Bob", "Alice /chat", "Alice click 12", "Alice click 12", "Bob chat salut", "Alice click 14");
		assertTrue(out.contains("opens \"§8Menu du chat\" 12=WOOL:13 \"§aChat on/off\" 14=PAPER") && out.contains("12=WOOL:14"));
		assertEquals(100, count(out, "Bob\\] \n"));
		assertTrue(out.contains("[all] <Bob> salut") && out.contains("clear par §aAlice"));
		assertTrue(run("join Alice op", "Alice /chat", "Alice click 12").contains("InventoryClickEvent of Alice cancelled"));
		assertTrue(saved().contains("enablechat: false"));
	}

	@Test
	public void chatOffRefusesPlayersWithoutThePermission() throws Exception {
		String out = runWith("command: {moderateur: {chat: {enablechat: false}}}", "join Alice op", "join Bob", "Bob chat salut", "Alice chat salut");
		assertTrue(out.contains("[Bob] §6[Serveur] >> §cLe chat est désactivé !\n[server] AsyncPlayerChatEvent of Bob cancelled\n[all] <Alice> salut"));
	}

	@Test
	public void adminTogglesForbidTheirActions() throws Exception {
		// Alice forbids all four actions for herself only, so her four events are cancelled and
		// Bob's are not. Clicking 10 again lets her drop, and /admin with an argument gives usage.
		String out = run("join Alice op", "join Bob", "Alice /admin", "Alice click 10", "Alice click 12", "Alice click 14", "Alice click 16",
				"Alice drop", "Alice break", "Alice pickup", "Alice place", "Bob drop", "Bob break", "Bob pickup", "Bob place",
				"Alice click 10", "Alice drop", "Alice /admin x");
		assertTrue(out.contains("\"§8Menu admin\" 10=WOOL:13 \"§aDrop on/off\" 12=WOOL:13") && out.contains("14=WOOL:14 \"§aPickup on/off\" 16=WOOL:14"));
		assertEquals(4, count(out, "(Item|Break|Place)Event of Alice cancelled"));
		assertTrue(!out.contains("of Bob cancelled") && out.contains("[Alice] §8[§4Admin§8] §cUsage"));
	}

	@Test
	public void adminSwitchOffOpensNothing() throws Exception {
		assertFalse(runWith("command: {moderateur: {admin: {enablecommande: false}}}", "join Alice op", "Alice /admin").contains("opens"));
	}

	@Test
	public void vanishHidesThePlayerUntilTheItemIsUsed() throws Exception {
		// Carol joins after Alice has vanished, so onJoin hides Alice from her, and Carol's own
		// /vanish is refused. Using slot 8, the blaze rod, runs /vanish and shows Alice again.
		String out = run("join Alice op", "join Bob", "Alice /vanish", "join Carol", "Carol /vanish", "Alice use 8");
		assertTrue(out.contains("[Bob] can no longer see Alice\n[Alice] §8[§bVanish§8] §aVous êtes") && out.contains("[Alice] gets BLAZE_ROD"));
		assertTrue(out.contains("[Carol] can no longer see Alice") && !out.contains("see Carol"));
		assertTrue(out.contains("[Bob] sees Alice again\n[Carol] sees Alice again\n[Alice] §8[§bVanish§8] §cVous n'êtes pas en vanish"));
	}

	@Test
	public void vanishSurvivesARejoinThroughMariaDB() throws Exception {
		// A time-based suffix gives a new name, and so a new UUID, on each run, so no row from an
		// earlier run decides the starting state.
		String name = "Alice" + System.nanoTime();
		String out = runWith("sql: {enable: true}", "join " + name + " op", name + " /vanish", "quit " + name, "join Bob", "join " + name + " op", "stop");
		assertTrue(out.startsWith("[server] Moderation enabled\n[" + name + "] §8[§bVanish§8] §cVous n'êtes pas"));
		// After the rejoin, the stored 1 puts her back in vanish, which hides her from Bob, who
		// joined while she was away.
		assertTrue(out.contains("serveur !\n[" + name + "] §8[§bVanish§8] §aVous êtes") && out.endsWith("[Bob] can no longer see " + name + "\n[server] Moderation disabled\n"));
	}

	@Test
	public void reloadCountsDownThenReloadsThePlugin() throws Exception {
		String out = run("join Bob", "Bob /rl", "tick 400", "quit Bob", "join Alice op", "Alice /rl x", "Alice /rl", "tick 400", "tick 400");
		assertTrue(out.contains("[Alice] §8[§eReload§8] §cUsage"));
		String countdown = "";
		// Builds the expected countdown: a pling each second from 10 down to 1, with a broadcast
		// only at 10 and at 5 to 1. For example, s = 7 adds only the sound line.
		for (int s = 10; s > 0; s--) {
			countdown += "[Alice] sound BLOCK_NOTE_PLING\n" + (s <= 5 || s == 10 ? "[all] §8[§eReload§8] §6[Serveur] >> §cLe serveur la reload dans §a" + s + "s\n" : "");
		}
		assertTrue(out.contains(countdown + "[Alice] sound BLOCK_NOTE_PLING\n[all] §8[§eReload§8] §6[Serveur] >> §cReload en cour ...\n"
				+ "[server] Moderation disabled\n[server] Moderation enabled\n[all] §8[§eReload§8] §6[Serveur] >> §cReload terminé !"));
		assertEquals(1, count(out, "Reload en cour"));
	}

	@Test
	public void flyTogglesFlight() throws Exception {
		// Alice, as op, turns flight on and then off; Bob has no permission, so his flight never
		// changes.
		String out = run("join Alice op", "join Bob", "Alice /fly", "Alice /fly", "Bob /fly");
		assertTrue(out.contains("[Alice] may fly: true\n[Alice] §8[§bFly§8] §aVous pouvez") && out.contains("[Alice] may fly: false\n[Alice] §8[§bFly§8] §cVous ne pouvez"));
		assertFalse(out.contains("[Bob] may fly"));
	}
}
