/*
 * Lets a permitted player open another online player's inventory by name, with the enable flag,
 * permission node and every message read from config on each call. The target's inventory object
 * itself is passed to openInventory for the issuing player.
 */
package Command;

import Main.Main_2;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class Inventory implements CommandExecutor {
    private Main_2 main;
    
    public Inventory(Main_2 main){
        this.main = main;
    }
    
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
        if (sender instanceof Player){
            Player p = (Player) sender;
            String prefix = main.getConfig().getString("command.moderateur.inventory.prefix").replace("&", "§");
            String erreurjoueur = main.getConfig().getString("command.moderateur.inventory.chatmessage.erreurjoueur").replace("&", "§");
    		String erreur = main.getConfig().getString("command.moderateur.inventory.chatmessage.erreur").replace("&", "§");
    		String usage = main.getConfig().getString("command.moderateur.inventory.chatmessage.usage").replace("&", "§");
    		String erreurperm = main.getConfig().getString("command.moderateur.inventory.chatmessage.erreurperm").replace("&", "§");
            if (cmd.getName().equalsIgnoreCase("inventory")){
            	if (main.getConfig().getBoolean("command.moderateur.inventory.enablecommande") == true){
            		if (p.hasPermission(main.getConfig().getString("command.moderateur.inventory.permission"))){
            			// Zero arguments send the usage text and one argument performs the lookup;
            			// the two checks are independent ifs, and with two or more arguments
            			// nothing is sent.
            			if (args.length == 0){
            				p.sendMessage(prefix+usage);
            			}if (args.length == 1){
            				Player target = Bukkit.getPlayer(args[0]);
            				if (target == null){
            					p.sendMessage(prefix+erreurjoueur);
            				}else{
            					// %player% is replaced with the target's name, so the notice says
            					// whose inventory was opened.
            					String openinvess = main.getConfig().getString("command.moderateur.inventory.chatmessage.openinvess").replace("&", "§").replace("%player%", target.getName());
                				p.sendMessage(prefix+openinvess);
                				p.openInventory(target.getInventory());
                				// updateInventory resends the viewer's inventory contents to the
                				// client after the view opens.
                				p.updateInventory();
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
