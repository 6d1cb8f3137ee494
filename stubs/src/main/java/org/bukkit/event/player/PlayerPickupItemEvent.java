// Stand-in for Bukkit's PlayerPickupItemEvent: only the player who does it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerPickupItemEvent extends Event {
	public PlayerPickupItemEvent(Player player) {
		super(player);
	}
}
