/*
 * Handles the chat command for players by reading the enable flag and permission node from the
 * plugin configuration on every call, so config changes take effect without rebuilding this
 * executor, then opening the chat options menu from ChatGui.
 */
package Command;

import Gui.ChatGui;

import Main.Main_2;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class Chat implements CommandExecutor {
    private Main_2 main;
    
    public Chat(Main_2 main) {
        this.main = main;
    }
    
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
            if (sender instanceof Player){
                Player p = (Player) sender;
                if (cmd.getName().equalsIgnoreCase("chat")){
                    if (main.getConfig().getBoolean("command.moderateur.chat.enablecommande") == true){
                        if (p.hasPermission(main.getConfig().getString("command.moderateur.chat.permissioncommande"))){
                            // Calls with arguments, a disabled command or a missing permission end
                            // silently with false.
                            if (args.length == 0){
                                new ChatGui(main).chatoption(p);
                            }
                        }
                    }
                
            }
        }
        return false;
    }
}
