/*
 * Keeps vanish in force for players who join later by hiding every player in main.Vanish from each
 * newcomer. It also turns a right-click with the vanish item into /vanish run as the clicker, so
 * the command's own checks apply.
 */
package Listeners;

import ItemSet.VanishItem;

import Main.Main_2;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class VanishListeners implements Listener {
	
	private Main_2 main;
	
	public VanishListeners(Main_2 main) {
		this.main = main;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// A player who joins does not see the players already vanished.
		for (Player pl : main.Vanish) {
			e.getPlayer().hidePlayer(pl);
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// The item is matched by display name only; an empty hand gives a null item, hence the
			// null check.
			if (e.getItem() != null && VanishItem.name.equals(e.getItem().getItemMeta().getDisplayName())) {
				e.setCancelled(true);
				e.getPlayer().performCommand("vanish");
			}
		}
	}
}
