/*
 * Cancels each PlayerMoveEvent of a player listed in main.Freeze; moves of anyone else are left
 * alone.
 */
package Listeners;

import Main.Main_2;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class FreezeListeners implements Listener {
	
	private Main_2 main;
	
	public FreezeListeners(Main_2 main) {
		this.main = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		// A frozen player stays where he was.
		if (main.Freeze.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
}
