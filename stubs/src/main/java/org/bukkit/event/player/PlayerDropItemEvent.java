// Stand-in for Bukkit's PlayerDropItemEvent: only the player who does it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event {
	public PlayerDropItemEvent(Player player) {
		super(player);
	}
}
