/*
 * Plugin entry point. On enable it writes the default config if absent, opens the SQL connection
 * when sql.enable is true, binds nine command names to executors and registers five listeners,
 * each given this instance. It also holds state those classes share: player lists for Drop, Break,
 * PickupItem, Place, Vanish and Freeze, plus reload and admin settings. On disable it closes the
 * SQL connection under the same flag.
 */
package Main;

import Command.Admin;
import Command.Chat;
import Command.Fly;
import Command.Freeze;
import Command.Inventory;
import Command.Maintenance;
import Command.Rl;
import Command.Vanish;

import Listeners.AdminListeners;
import Listeners.ChatLisneners;
import Listeners.FreezeListeners;
import Listeners.JoinListeners;
import Listeners.VanishListeners;

import Sql.SqlConnection;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main_2 extends JavaPlugin{

	/**
	 * These field initialisers run when the plugin object is constructed, before onEnable and its
	 * saveDefaultConfig call. They keep the values read at that moment.
	 */
	public String rlprefix = getConfig().getString("command.moderateur.reload.prefix").replace("&", "§");
	public String rlusage = getConfig().getString("command.moderateur.reload.chatmessage.usage").replace("&", "§");
	public boolean rlcmdenable = getConfig().getBoolean("command.moderateur.reload.enablecommande");
	public String rlpermission = getConfig().getString("command.moderateur.reload.permission");
	
	public String adminprefix = getConfig().getString("command.moderateur.admin.prefix").replace("&", "§");
	public String adminusage = getConfig().getString("command.moderateur.admin.chatmessage.usage").replace("&", "§");
	public boolean admincmdenable = getConfig().getBoolean("command.moderateur.admin.enablecommande");
	public String adminpermission = getConfig().getString("command.moderateur.admin.permission");		
	
	/**
	 * Plain lists of online players that the commands and listeners add to and remove from.
	 * JoinListeners, for one, drops a player from Vanish on quit.
	 */
	public ArrayList<Player> Drop = new ArrayList<>();
	public ArrayList<Player> Break = new ArrayList<>();
	public ArrayList<Player> PickupItem = new ArrayList<>();
	public ArrayList<Player> Place = new ArrayList<>();
	public ArrayList<Player> Vanish = new ArrayList<>();
	
	private static Main_2 main;
	
	public SqlConnection sql;
	
	public static Main_2 getInstance() {
		return main;
	}
	public ArrayList<Player> Freeze = new ArrayList<Player>();
	
	@Override
	public void onEnable() {
		saveDefaultConfig();
		
		// When the flag is false, sql keeps its default null. That null is still passed to Vanish
		// and JoinListeners, and JoinListeners uses sql only under this same flag.
		if(getConfig().getBoolean("sql.enable") == true) {
			
			String url = getConfig().getString("sql.url");
			String host = getConfig().getString("sql.host");
			String dbname = getConfig().getString("sql.dbname");
			String user = getConfig().getString("sql.user");
			String password = getConfig().getString("sql.password");
			
			sql = new SqlConnection(url,host,dbname,user,password,this);
			sql.connection();
			
		}
		
		
		getCommand("vanish").setExecutor(new Vanish(this,sql));
		getCommand("maintenance").setExecutor(new Maintenance(this));
		getCommand("inventory").setExecutor(new Inventory(this));
		getCommand("chat").setExecutor(new Chat(this));
		getCommand("freeze").setExecutor(new Freeze(this));
		getCommand("reload").setExecutor(new Rl(this));
		// reload and rl each get their own Rl, built with the same constructor call.
		getCommand("rl").setExecutor(new Rl(this));
		getCommand("fly").setExecutor(new Fly(this));
		getCommand("admin").setExecutor(new Admin(this));
		
		PluginManager pm = getServer().getPluginManager();
		
		pm.registerEvents(new JoinListeners(this,sql), this);
		pm.registerEvents(new VanishListeners(this),this);
		pm.registerEvents(new ChatLisneners(this),this);
		pm.registerEvents(new FreezeListeners(this),this);
		pm.registerEvents(new AdminListeners(this),this);
		
	}
	
	@Override
	public void onDisable() {
		
			// The same flag that decided whether onEnable opened the connection decides whether it
			// is closed here.
			if(getConfig().getBoolean("sql.enable") == true) {
				sql.disconnect();
			}
			
		super.onDisable();
	}

}
