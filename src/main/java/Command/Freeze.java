/*
 * Toggles a named online player's membership in main.Freeze, the freeze collection shared through
 * the plugin instance, after checking the enable flag and the sender's permission. All message
 * templates are loaded from config with & turned into colour codes before any check is made. The
 * per-target texts are built only once the target is found. Each toggle tells both the issuer and
 * the target which state was set.
 */
package Command;

import Main.Main_2;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class Freeze implements CommandExecutor {
    private Main_2 main;

    public Freeze(Main_2 main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
    	if (sender instanceof Player){
    		Player p = (Player) sender;
    		String prefix = main.getConfig().getString("command.moderateur.freeze.prefix").replace("&", "§");
    		String erreurjoueur = main.getConfig().getString("command.moderateur.freeze.chatmessage.erreurjoueur").replace("&", "§");
    		String erreur = main.getConfig().getString("command.moderateur.freeze.chatmessage.erreur").replace("&", "§");
    		String usage = main.getConfig().getString("command.moderateur.freeze.chatmessage.usage").replace("&", "§");
    		String erreurperm = main.getConfig().getString("command.moderateur.freeze.chatmessage.erreurperm").replace("&", "§");
    		if (cmd.getName().equalsIgnoreCase("Freeze")){
        		if (main.getConfig().getBoolean("command.moderateur.freeze.enablecommande") == true){
        			if (p.hasPermission(main.getConfig().getString("command.moderateur.freeze.permission"))){
        				// With no argument only the usage text is sent; two or more arguments get
        				// no reply at all.
        				if (args.length == 0){
        					p.sendMessage(prefix+usage);
        				}
        				if (args.length == 1){
        					String targetName = args[0];
        					// getPlayer returns null when no online player matches the name, which
        					// leads to the erreurjoueur message.
        					if (Bukkit.getPlayer(targetName) != null){
        						Player target = Bukkit.getPlayer(targetName);
        						// In the target's messages %player% becomes the issuer's name,
        						// while the issuer's messages swap %targetplayer% for the target's
        						// name; for example, moderator A freezing player B shows B a text
        						// naming A.
        						String targetfreezeon = main.getConfig().getString("command.moderateur.freeze.chatmessage.targetfreezeon").replace("&", "§").replace("%player%", p.getName());
        						String playermessageon = main.getConfig().getString("command.moderateur.freeze.chatmessage.playermessageon").replace("&", "§").replace("%targetplayer%", target.getName());
        			    		String targetfreezeoff = main.getConfig().getString("command.moderateur.freeze.chatmessage.targetfreezeoff").replace("&", "§").replace("%player%", p.getName());
        			    		String playermessageoff = main.getConfig().getString("command.moderateur.freeze.chatmessage.playermessageoff").replace("&", "§").replace("%targetplayer%", target.getName());
        			    		
        			    		// Membership decides the direction: absent means add and announce
        			    		// on, present means remove and announce off, so repeating the
        			    		// command undoes it.
        			    		if (main.Freeze.contains(target) == false){
        	                    	main.Freeze.add(target);
        	                    	p.sendMessage(prefix+playermessageon);
        							target.sendMessage(prefix+targetfreezeon);
        				                
        	            			return true;
        				        }else{
        				        	main.Freeze.remove(target);
                                	p.sendMessage(prefix+playermessageoff);
        						    target.sendMessage(prefix+targetfreezeoff);
              					   
        				        
        				        	return true;
        				        }	
        					}else{
        						p.sendMessage(prefix+erreurjoueur);
        					}
        				}
        			}else{
        				p.sendMessage(prefix+erreurperm );
        			}
        		}else{
        			p.sendMessage(prefix+erreur);
        		}
    		}
        }
        return false;
    }
}
