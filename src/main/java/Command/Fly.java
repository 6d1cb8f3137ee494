package Command;

import Main.Main_2;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command_2;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {
    private Main_2 main;
    
    public Fly(Main_2 main){
        this.main = main;
    }
    
    
    @Override
    public boolean onCommand(CommandSender sender, Command_2 cmd, String msg, String[] args) {
        if (sender instanceof Player){
            Player p = (Player) sender;
            // This branch matches the inventory command name and has no statements, so the
            // executor always returns false.
            if (cmd.getName().equalsIgnoreCase("inventory")){
            
            }
        }
        return false;
    }
}
