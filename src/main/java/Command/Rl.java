/*
 * Handles the reload and rl command names for players, gated by an enable flag and permission node
 * held as fields on main; with no arguments it starts a ReloadTask for the issuer.
 */
package Command;

import Main.Main_2;

import Task.ReloadTask;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class Rl implements CommandExecutor {
	private Main_2 main;
	
	public Rl(Main_2 main) {
	    this.main = main;
    }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
	    if (sender instanceof Player){
            Player p = (Player) sender;
            String prefix = main.rlprefix;
            String usage = main.rlusage;
            if (cmd.getName().equalsIgnoreCase("reload") || (cmd.getName().equalsIgnoreCase("rl"))){
                if (main.rlcmdenable == true){
                	if (p.hasPermission(main.rlpermission)){
                    	if (args.length == 0){
                    		ReloadTask rl = new ReloadTask(p, main);
            	            // runTaskTimer waits 20 ticks, then runs the task every 20 ticks,
            	            // which is one second at the normal 20 ticks per second.
            	            rl.runTaskTimer(main, 20, 20);
                    	}
                    	if (args.length == 1){
                			p.sendMessage(prefix + usage);
                    	} 
                	}
                }
            }   
        }
		return false;
	}
}
