/*
 * Builds and opens a chat moderation menu for one player. It is a 27-slot inventory titled from
 * config, holding a wool toggle that shows the enablechat setting and a paper item for clearing
 * chat; it reads config but changes nothing.
 */
package Gui;

import Main.Main_2;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ChatGui {

	private Main_2 main;
	
	public ChatGui(Main_2 main) {
		
		this.main = main;
	}

	public void chatoption(Player p) {
		// Config text marks colour codes with &, so each & is rewritten to the § character the
		// client renders.
		String namemenu = main.getConfig().getString("command.moderateur.chat.menuguiname").replace("&", "§");

		Inventory inv = Bukkit.createInventory(null, 27, namemenu);

		// The enabled and disabled items differ only in wool data value (13 or 14) and the lore
		// status line. Both go to slot 12.
		if (main.getConfig().getBoolean("command.moderateur.chat.enablechat") == true) {
			ItemStack wool = new ItemStack(Material.WOOL ,1 ,(short)13);
			ItemMeta woolm = wool.getItemMeta();
            woolm.setDisplayName("§aChat on/off");
			ArrayList<String> woollore = new ArrayList<String>();
			woollore.add("§7");
			woollore.add("§7Actuelement : §aactiver ");
			woollore.add("§7");
			woolm.setLore(woollore);
			wool.setItemMeta(woolm);
			inv.setItem(12, wool);
		} else {
			ItemStack wool = new ItemStack(Material.WOOL ,1 ,(short)14);
			ItemMeta woolm = wool.getItemMeta();
            woolm.setDisplayName("§aChat on/off");
			ArrayList<String> woollore = new ArrayList<String>();
			woollore.add("§7");
			woollore.add("§7Actuelement : §cdésactiver ");
			woollore.add("§7");

			woolm.setLore(woollore);
			wool.setItemMeta(woolm);
			inv.setItem(12, wool);
		}
		

		ItemStack paper = new ItemStack(Material.PAPER);
		ItemMeta paperm = paper.getItemMeta();
		paperm.setDisplayName("§aChat Clear");
		ArrayList<String> paperlore = new ArrayList<String>();
		paperlore.add("§7");
		paperlore.add("§7Click pour Clear le chat !");
		paperm.setLore(paperlore);
		paper.setItemMeta(paperm);
		// Slots 12 and 14 are on the middle row of the 3x9 grid, one on each side of the centre
		// slot 13.
		inv.setItem(14, paper);

		

		p.openInventory(inv);

	}
}
