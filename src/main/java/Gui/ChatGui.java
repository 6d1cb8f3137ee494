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

	/**
	 * Builds a 27-slot chest menu (three rows of nine) with the chat toggle in slot 12 and chat
	 * clear in slot 14, then opens it for the player.
	 */
	public void chatoption(Player p) {
		// Config colour codes use '&' and are turned into '§' codes; a missing key makes getString
		// return null and this line throw.
		String namemenu = main.getConfig().getString("command.moderateur.chat.menuguiname").replace("&", "§");

		Inventory inv = Bukkit.createInventory(null, 27, namemenu);

		// The wool colour shows the current state: data value 13 when chat is enabled, 14 when
		// disabled.
		if (main.getConfig().getBoolean("command.moderateur.chat.enablechat") == true) {
			ItemStack red = new ItemStack(Material.WOOL ,1 ,(short)13);
			ItemMeta redm = red.getItemMeta();
            redm.setDisplayName("§aChat on/off");
			ArrayList<String> redlore = new ArrayList<String>();
			redlore.add("§7");
			redlore.add("§7Actuelement : §aactiver ");
			redlore.add("§7");
			redm.setLore(redlore);
			red.setItemMeta(redm);
			inv.setItem(12, red);
		} else {
			ItemStack red = new ItemStack(Material.WOOL ,1 ,(short)14);
			ItemMeta redm = red.getItemMeta();
            redm.setDisplayName("§aChat on/off");
			ArrayList<String> redlore = new ArrayList<String>();
			redlore.add("§7");
			redlore.add("§7Actuelement : §cdésactiver ");
			redlore.add("§7");

			redm.setLore(redlore);
			red.setItemMeta(redm);
			inv.setItem(12, red);
		}
		

		ItemStack bea = new ItemStack(Material.PAPER);
		ItemMeta beam = bea.getItemMeta();
		beam.setDisplayName("§aChat Clear");
		ArrayList<String> bealore = new ArrayList<String>();
		bealore.add("§7");
		bealore.add("§7Click pour Clear le chat !");
		beam.setLore(bealore);
		bea.setItemMeta(beam);
		inv.setItem(14, bea);

		

		p.openInventory(inv);

	}
}
