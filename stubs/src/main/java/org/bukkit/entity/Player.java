// Stand-in for Bukkit's Player: prints what he sees; an op has every permission, another the nodes he joined with.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final Inventory inventory;
	private final Set<Player> hidden = new HashSet<>();
	private Inventory openInventory;
	private Location location = new Location(0, 64, 0);
	private boolean allowFlight;

	public Player(String name, String permissions) {
		this.name = name;
		this.permissions = Set.of(permissions.split(","));
		this.inventory = new Inventory(36, name) {
			@Override
			public void setItem(int slot, ItemStack item) {
				super.setItem(slot, item);
				print("gets " + item + " in slot " + slot);
			}
		};
	}

	private void print(String text) {
		Bukkit.getServer().print("[" + name + "] " + text);
	}

	@Override
	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		// Always the name-based UUID that Bukkit gives offline-mode players, so a name keeps its
		// UUID across runs; an online-mode server uses the account's UUID.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains("op") || permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		print(message);
	}

	public void kickPlayer(String reason) {
		print("kicked: " + reason);
		Bukkit.getServer().quit(this);
	}

	public boolean performCommand(String command) {
		Bukkit.getServer().dispatch(this, command);
		return true;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		print("opens " + inventory);
	}

	/**
	 * Does nothing here, while Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public void hidePlayer(Player player) {
		if (player != this && hidden.add(player)) {
			print("can no longer see " + player.name);
		}
	}

	public void showPlayer(Player player) {
		if (hidden.remove(player)) {
			print("sees " + player.name + " again");
		}
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		print("sound " + sound);
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
		print("at " + location);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		print("may fly: " + allowFlight);
	}
}
