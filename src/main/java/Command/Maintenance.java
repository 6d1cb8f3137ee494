/*
 * Switches a maintenance flag stored in the plugin config on or off for players holding the
 * command permission. Turning it on saves the flag, kicks every online player lacking the join
 * permission and broadcasts the activation; turning it off saves and broadcasts. Messages are read
 * and colour-converted before any check, with %Player% set to the issuing player's name.
 */
package Command;

import Main.Main_2;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class Maintenance implements CommandExecutor {
    private Main_2 main;
    
    public Maintenance(Main_2 main) {
        this.main = main;
    }
    
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
    	// Console and other non-player senders stop here, before any config is read.
    	if (!(sender instanceof Player)){
    		return false;
    	}
    	Player p = (Player) sender;
    	    String prefix = main.getConfig().getString("command.moderateur.maintenance.prefix").replace("&", "§");
    		String activer = main.getConfig().getString("command.moderateur.maintenance.chatmessage.activer").replace("&", "§").replace("%Player%", p.getName());
    		String desactiver = main.getConfig().getString("command.moderateur.maintenance.chatmessage.desactiver").replace("&", "§").replace("%Player%", p.getName());
    		String erreur = main.getConfig().getString("command.moderateur.maintenance.chatmessage.erreur").replace("&", "§");
    		String erreurperm = main.getConfig().getString("command.moderateur.maintenance.chatmessage.erreurperm").replace("&", "§");
    		// The kick text's %Player% holds the issuer's name, so every kicked player sees the
    		// same text naming whoever enabled maintenance.
    		String kickmessage = main.getConfig().getString("command.moderateur.maintenance.kickmessage.kick").replace("&", "§").replace("%Player%", p.getName());
    		if (sender instanceof Player){
    			
            if (cmd.getName().equalsIgnoreCase("maintenance")){
            	if (main.getConfig().getBoolean("command.moderateur.maintenance.enablecommande") == true){
                    if (p.hasPermission(main.getConfig().getString("command.moderateur.maintenance.permissioncommande"))){
                        if (args.length == 0){
                        	// Anything other than a stored true counts as off, so an absent or
                        	// false flag leads to enabling.
                        	if(main.getConfig().getBoolean("command.moderateur.maintenance.enablemaintenance") != true){
                        		main.getConfig().set("command.moderateur.maintenance.enablemaintenance", true);
                        	    // saveConfig writes the change to the config file, so the state
                        	    // outlasts a reload or restart.
                        	    main.saveConfig();
                        	    for (Player pls : Bukkit.getOnlinePlayers()){
                        	    	// The join permission is fetched for each player; anyone
                        	    	// holding it stays online, including the issuer if they have
                        	    	// it.
                        	    	if (!pls.hasPermission(main.getConfig().getString("command.moderateur.maintenance.permissionjoin"))){
                        	    	pls.kickPlayer(kickmessage);
                        	    	}
                        	    }
                        	    Bukkit.broadcastMessage(prefix+activer);
                        		return false;
                        	}else{
                             	main.getConfig().set("command.moderateur.maintenance.enablemaintenance", false);
                            	main.saveConfig();
                            	Bukkit.broadcastMessage(prefix+desactiver);
                        	}
                    	}
            	 	}else{
                	   p.sendMessage(prefix+erreurperm);
            		}
            	}else{
               		p.sendMessage(prefix+erreur);
            	}
            }
       }
		return false;
    }
}
