/*
 * A countdown that a scheduler runs repeatedly. Each run plays a note to every online player and
 * announces the count at 60, 50, 40, 30, 20 and 10, then at every step from 5 down to 1; at 0 it
 * cancels itself and reloads the server.
 */
package Task;

import Main.Main_2;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ReloadTask extends BukkitRunnable{

	private int timer;
	private Main_2 main;
	
	public ReloadTask(Player player, Main_2 main) {
		
		this.timer = main.getConfig().getInt("command.moderateur.reload.time");
		this.main = main;
	}

	@Override
	public void run() {
		
		String prefix = main.rlprefix;
		
		for(Player pls : Bukkit.getOnlinePlayers()){
			pls.playSound(pls.getLocation(), Sound.BLOCK_NOTE_PLING, 1.0F, 1.0F);  
		}
		
		// timer starts from the configured reload.time and drops by one each run. For example, a
		// start of 2 announces 2 and 1, then reloads on the third run.
		if(timer == 0) {
			cancel();
			Bukkit.broadcastMessage(prefix+"§6[Serveur] >> §cReload en cour ...");
			Bukkit.getServer().reload();
			Bukkit.broadcastMessage(prefix+"§6[Serveur] >> §cReload terminé !");
		} 
		else if(timer == 1 || timer == 2 || timer == 3 || timer == 4 || timer == 5 || timer == 10 || timer == 20 || timer == 30 || timer == 40 || timer == 50 || timer == 60) {
			Bukkit.broadcastMessage(prefix+"§6[Serveur] >> §cLe serveur la reload dans §a"+timer+"s");
		}
		timer--;
		
	}
	
}
