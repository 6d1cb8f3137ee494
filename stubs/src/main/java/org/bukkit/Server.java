// Stand-in for a Bukkit server: it loads the plug-in jar, reads the README's typed lines, prints what players see.
package org.bukkit;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final File root;
	public Map<String, Object> description;
	private final File jar;
	private final PrintStream out;
	private final List<Player> players = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private PluginManager pluginManager;
	private JavaPlugin plugin;
	private long ticks;

	public Server(File root, File jar, PrintStream out) throws Exception {
		this.root = root;
		this.jar = jar;
		this.out = out;
		Bukkit.server = this;
		enable();
	}

	@SuppressWarnings("unchecked")
	private void enable() throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put(name, new Command(name, command.get("usage"))));
		pluginManager = new PluginManager();
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		print("[server] " + description.get("name") + " enabled");
	}

	private void disable() {
		plugin.onDisable();
		commands.clear();
		tasks.clear();
		print("[server] " + description.get("name") + " disabled");
	}

	public void reload() {
		disable();
		try {
			enable();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void print(String line) {
		out.println(line);
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	/**
	 * Only a full name, ignoring case, matches here; Bukkit's getPlayer also accepts the start of
	 * a name.
	 */
	public Player getPlayer(String name) {
		return players.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public void broadcastMessage(String message) {
		print("[all] " + message);
	}

	public void schedule(Runnable task, long delay, long period) {
		tasks.put(task, new long[] { ticks + delay, period });
	}

	public void cancel(Runnable task) {
		tasks.remove(task);
	}

	public void dispatch(Player player, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			player.sendMessage("Unknown command.");
		} else {
			command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player);
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	/** Calls the event; prints it when a listener cancelled it, and returns whether it is carried out. */
	private boolean call(Event event) {
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			// This line is test output; a real server prints nothing when a listener cancels an
			// event.
			print("[server] " + event.getClass().getSimpleName() + " of " + event.getPlayer().getName() + " cancelled");
		}
		return !event.isCancelled();
	}

	public void type(String line) {
		String[] w = line.trim().split(" +");
		if (w[0].equals("tick")) {
			for (int i = Integer.parseInt(w[1]); i > 0; i--) {
				ticks++;
				new ArrayList<>(tasks.entrySet()).stream().filter(task -> task.getValue()[0] <= ticks).forEach(task -> {
					task.getValue()[0] += task.getValue()[1];
					task.getKey().run();
				});
			}
		} else if (w[0].equals("stop")) {
			disable();
		} else if (w[0].equals("join")) {
			Player player = new Player(w[1], w.length > 2 ? w[2] : "");
			players.add(player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + w[1] + " joined the game");
			pluginManager.callEvent(event);
			if (event.getJoinMessage() != null && players.contains(player)) {
				broadcastMessage(event.getJoinMessage());
			}
		} else if (getPlayer(w[w[0].equals("quit") ? 1 : 0]) == null) {
			print("[server] no player online with that name");
		} else if (w[0].equals("quit")) {
			quit(getPlayer(w[1]));
		} else {
			Player player = getPlayer(w[0]);
			if (w[1].startsWith("/")) {
				dispatch(player, line.substring(line.indexOf('/') + 1).trim());
			} else if (w[1].equals("chat")) {
				String text = line.trim().split(" +", 3)[2];
				if (call(new AsyncPlayerChatEvent(player, text))) {
					broadcastMessage("<" + player.getName() + "> " + text);
				}
			} else if (w[1].equals("move")) {
				Location to = new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
				if (call(new PlayerMoveEvent(player, player.getLocation(), to))) {
					player.teleport(to);
				}
			} else if (w[1].equals("click")) {
				if (player.getOpenInventory() != null) {
					call(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(w[2])));
				}
			} else if (w[1].equals("use")) {
				// "use N" fires the interact with the item in inventory slot N, as if it were
				// held; Bukkit passes the item in hand.
				call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(Integer.parseInt(w[2]))));
			} else {
				call(Map.of("drop", new PlayerDropItemEvent(player), "pickup", new PlayerPickupItemEvent(player),
						"break", new BlockBreakEvent(player), "place", new BlockPlaceEvent(player)).get(w[1]));
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), new File(args[0]), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.type(line);
			} catch (RuntimeException e) {
				server.print("[server] error: " + e);
			}
		}
		server.type("stop");
	}
}
