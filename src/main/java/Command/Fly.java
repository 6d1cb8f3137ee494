/*
 * Toggles a player's ability to fly, gated by a config enable flag and permission, and reports the
 * new state with configured messages.
 */
package Command;

import Main.Main_2;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {
    private Main_2 main;
    
    public Fly(Main_2 main){
        this.main = main;
    }
    
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
        if (sender instanceof Player){
            Player p = (Player) sender;
            if (cmd.getName().equalsIgnoreCase("fly")){
            	if (main.getConfig().getBoolean("command.moderateur.fly.enablecommande") == true){
            		if (p.hasPermission(main.getConfig().getString("command.moderateur.fly.permission"))){
            			// Replacing & with § turns config text such as &aOn into Minecraft colour
            			// codes; every message here gets this conversion.
            			String prefix = main.getConfig().getString("command.moderateur.fly.prefix").replace("&", "§");
            			// Branches on the current allowFlight value, so each successful call flips
            			// it: false becomes true and true becomes false.
            			if (p.getAllowFlight() == false){
            				p.setAllowFlight(true);
            				p.sendMessage(prefix+main.getConfig().getString("command.moderateur.fly.chatmessage.activer").replace("&", "§"));
            			}else{
            				p.setAllowFlight(false);
            				p.sendMessage(prefix+main.getConfig().getString("command.moderateur.fly.chatmessage.desactiver").replace("&", "§"));
            			}
            			// Only a completed toggle returns true.
            			return true;
            		}
            	}
            }
        }
        return false;
    }
}
