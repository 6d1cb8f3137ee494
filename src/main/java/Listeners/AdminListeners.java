/*
 * Enforces the four admin switches, which are kept per player. A click in the menu whose title
 * matches the configured one moves the clicker in or out of main.Drop, Break, PickupItem or Place.
 * The drop, break, pickup and place listeners then cancel the event for any player in the matching
 * list.
 */
package Listeners;

import Gui.AdminGui;

import Main.Main_2;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class AdminListeners implements Listener {
	
	private Main_2 main;
	
	public AdminListeners(Main_2 main) {
		this.main = main;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		String namemenu = main.getConfig().getString("command.moderateur.admin.menuguiname").replace("&", "§");
		if (!e.getInventory().getName().equals(namemenu)) {
			return;
		}
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		// Slots 10, 12, 14 and 16 are where AdminGui puts the four wools, so slot 14, for example,
		// selects main.PickupItem. Any other slot gives null, and only the cancel above applies.
		ArrayList<Player> list = e.getSlot() == 10 ? main.Drop : e.getSlot() == 12 ? main.Break : e.getSlot() == 14 ? main.PickupItem : e.getSlot() == 16 ? main.Place : null;
		if (list != null) {
			// A click puts the player in the list of that slot, or takes him out of it.
			if (list.contains(p) == false) {
				list.add(p);
			} else {
				list.remove(p);
			}
			// The menu is rebuilt from the lists, so the clicked wool turns red (14) or back to
			// green (13).
			new AdminGui(main).Admin(p);
		}
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if (main.Drop.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if (main.Break.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPickup(PlayerPickupItemEvent e) {
		if (main.PickupItem.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if (main.Place.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
}
