/*
 * Handles join and quit messages with %player% filled in, kicks players without permission while
 * maintenance is on, and, when SQL is enabled, restores a player's stored vanish state on join. On
 * quit it removes the player from the plugin's shared Vanish list and warns permitted staff if a
 * frozen player left. Vanish and Freeze are lists owned by the main plugin class.
 */
package Listeners;

import ItemSet.VanishItem;

import Main.Main_2;

import Sql.SqlConnection;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinListeners implements Listener {
	
	private Main_2 main;
	private SqlConnection sql;
	
	public JoinListeners(Main_2 main, SqlConnection sql) {
		
		this.main = main;
		this.sql = sql;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		//Join
		
		//Player
		Player p = e.getPlayer();
		
		// The join message is set first so the maintenance and vanish branches can override it
		// with null.
		String joinmessage = main.getConfig().getString("JoinMessage").replace("&", "§").replace("%player%", p.getName());
		e.setJoinMessage(joinmessage);
		
		//Maintenance
		if(main.getConfig().getBoolean("command.moderateur.maintenance.enablemaintenance") == true) {
			// Holders of this permission skip the maintenance kick, and a kicked player skips the
			// vanish handling below.
			if(p.hasPermission("command.moderateur.maintenance.permissionjoin") == false){
				String kickmessage = main.getConfig().getString("command.moderateur.maintenance.kickmessage.kick").replace("&", "§").replace("%player%", p.getName());
				// Clearing the message hides the join announcement for a player who is kicked at
				// once.
				e.setJoinMessage(null);
				p.kickPlayer(kickmessage);
				return;
			}
		}
		
		//Vanish
		if(main.getConfig().getBoolean("sql.enable") == true) {
			String prefix = main.getConfig().getString("command.moderateur.vanish.prefix").replace("&", "§");
			String activer = main.getConfig().getString("command.moderateur.vanish.message.activer").replace("&", "§");
			String desactiver = main.getConfig().getString("command.moderateur.vanish.message.desactiver").replace("&", "§");
			
			// getVanish is queried separately for each check. A value other than 0 or 1 triggers
			// neither branch, so the player then gets no vanish message.
			if(sql.getVanish(p) == 0) {
				p.sendMessage(prefix+desactiver);
			} 
			if(sql.getVanish(p) == 1) {
				e.setJoinMessage(null);
				// The player goes into the shared Vanish list and is hidden from everyone online
				// at this moment; this loop does nothing for players who join later.
				main.Vanish.add(p);
				p.sendMessage(prefix+activer);
				VanishItem.setItemsVanish(p);
				for(Player pl : Bukkit.getServer().getOnlinePlayers()) {		
					pl.hidePlayer(p);
				}
			}
			
		}
		
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		
		//Quit
		
		Player p = e.getPlayer();
		
		// Removing the player keeps the shared Vanish list from holding a player who has logged
		// out.
		if(main.Vanish.contains(p)) {
			main.Vanish.remove(p);
		}
		
		String quitmessage = main.getConfig().getString("QuitMessage").replace("&", "§").replace("%player%", p.getName());
		e.setQuitMessage(quitmessage);
		
		//Freeze
		
		if(main.Freeze.contains(p)) {
			String targetquit = main.getConfig().getString("command.moderateur.freeze.chatmessage.targetquitmessage").replace("&", "§").replace("%player%", p.getName());
			String prefix = main.getConfig().getString("command.moderateur.freeze.prefix").replace("&", "§");
			// Only online players with the permission named in config see the notice that a frozen
			// player quit.
			for(Player pls : Bukkit.getOnlinePlayers()) {
				if(pls.hasPermission(main.getConfig().getString("command.moderateur.freeze.permmessagetargetquit"))) {
					pls.sendMessage(prefix+targetquit);
				}
			}
		}
		
		//Maintenance
		if(main.getConfig().getBoolean("command.moderateur.maintenance.enablemaintenance") == true) {
			// This mirrors the join check. While maintenance is on, only players with the join
			// permission get a quit message, because the others were kicked with their join
			// message cleared.
			if(p.hasPermission("command.moderateur.maintenance.permissionjoin")){
				return;
			}
			e.setQuitMessage(null);
		}
	}
}
