/*
 * Handles the admin command for players by checking an enable flag and permission node held as
 * fields on main, then opening the admin menu through AdminGui when no arguments are given.
 */
package Command;

import Gui.AdminGui;

import Main.Main_2;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class Admin implements CommandExecutor {
	private Main_2 main;
	
	public Admin(Main_2 main) {
	    this.main = main;
    }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
	    if (sender instanceof Player){
            Player p = (Player) sender;
            String prefix = main.adminprefix;
            String usage = main.adminusage;
            if (cmd.getName().equalsIgnoreCase("admin")){
                if (main.admincmdenable == true){
                	if (p.hasPermission(main.adminpermission)){
                    	// Any argument count other than zero gets the usage text; a disabled
                    	// command or a missing permission gets no reply at all.
                    	if (args.length == 0){
                    		new AdminGui(main).Admin(p);
                    	}else{
                			p.sendMessage(prefix + usage);
                    	} 
                	}
                }
            }   
        }
		return false;
	}
}
