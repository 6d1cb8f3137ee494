/*
 * Toggles vanish for a player who holds the configured permission while the command is enabled.
 * Joining main.Vanish gives him the vanish item and hides him from each online player, and leaving
 * it shows him again; either way he gets the prefixed message. Any other case returns false, so
 * the sender gets the command's usage.
 */
package Command;

import ItemSet.VanishItem;

import Main.Main_2;

import Sql.SqlConnection;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Vanish implements CommandExecutor {
	private Main_2 main;
	private SqlConnection sql;
	
	public Vanish(Main_2 main, SqlConnection sql) {
		this.main = main;
		this.sql = sql;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		if (sender instanceof Player){
			Player p = (Player) sender;
			// Config text uses & for colour codes; they become the § that the client reads.
			String prefix = main.getConfig().getString("command.moderateur.vanish.prefix").replace("&", "§");
			if (cmd.getName().equalsIgnoreCase("vanish")){
				if (main.getConfig().getBoolean("command.moderateur.vanish.enablecommande") == true){
					if (p.hasPermission(main.getConfig().getString("command.moderateur.vanish.permission"))){
						// The command toggles: the state is stored as 1 or 0 when SQL is on, so that
						// JoinListeners restores it at the next join.
						if (main.Vanish.contains(p) == false){
							main.Vanish.add(p);
							VanishItem.setItemsVanish(p);
							for (Player pl : Bukkit.getServer().getOnlinePlayers()){
								pl.hidePlayer(p);
							}
							p.sendMessage(prefix+main.getConfig().getString("command.moderateur.vanish.message.activer").replace("&", "§"));
						}else{
							main.Vanish.remove(p);
							for (Player pl : Bukkit.getServer().getOnlinePlayers()){
								pl.showPlayer(p);
							}
							p.sendMessage(prefix+main.getConfig().getString("command.moderateur.vanish.message.desactiver").replace("&", "§"));
						}
						if (main.getConfig().getBoolean("sql.enable") == true){
							// Read after the toggle, so 1 is stored when he has just vanished and
							// 0 when he has just reappeared.
							sql.setVanish(p, main.Vanish.contains(p) ? 1 : 0);
						}
						return true;
					}
				}
			}
		}
		return false;
	}
}
