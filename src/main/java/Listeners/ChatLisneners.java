/*
 * Runs the chat menu and the chat switch. In the menu with the configured title, slot 12 flips
 * command.moderateur.chat.enablechat in the saved config and slot 14 clears the chat for everyone.
 * While that flag is false, onChat cancels messages from players without the configured
 * permission.
 */
package Listeners;

import Gui.ChatGui;

import Main.Main_2;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatLisneners implements Listener {
	
	private Main_2 main;
	
	public ChatLisneners(Main_2 main) {
		this.main = main;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		String namemenu = main.getConfig().getString("command.moderateur.chat.menuguiname").replace("&", "§");
		if (!e.getInventory().getName().equals(namemenu)) {
			return;
		}
		// The menu's items can't be taken.
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		if (e.getSlot() == 12) {
			boolean enablechat = main.getConfig().getBoolean("command.moderateur.chat.enablechat");
			main.getConfig().set("command.moderateur.chat.enablechat", !enablechat);
			// Saved at once, so the new value outlasts a restart; onChat reads the same key on
			// each message.
			main.saveConfig();
			// Opened again, so that the wool shows the new state.
			new ChatGui(main).chatoption(p);
		}
		if (e.getSlot() == 14) {
			for (Player pls : Bukkit.getOnlinePlayers()) {
				// A hundred empty lines push older messages out of view; the broadcast comes after
				// them, so it stays visible.
				for (int i = 0; i < 100; i++) {
					pls.sendMessage("");
				}
			}
			Bukkit.broadcastMessage("§6[Serveur] >> §cLe chat a été clear par §a"+p.getName());
		}
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if (main.getConfig().getBoolean("command.moderateur.chat.enablechat") == false) {
			if (!p.hasPermission(main.getConfig().getString("command.moderateur.chat.permissioncommande"))) {
				e.setCancelled(true);
				p.sendMessage("§6[Serveur] >> §cLe chat est désactivé !");
			}
		}
	}
}
