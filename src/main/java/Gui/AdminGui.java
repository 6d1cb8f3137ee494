package Gui;

import Main.Main_2;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdminGui {

	private Main_2 main;
	
	public AdminGui(Main_2 main) {
		
		this.main = main;
	}

	/**
	 * Opens a 27-slot menu with the drop, break, pickup and place toggles in slots 10 to 16.
	 */
	public void Admin(Player p) {
		String namemenu = main.getConfig().getString("command.moderateur.admin.menuguiname").replace("&", "§");

		Inventory inv = Bukkit.createInventory(null, 27, namemenu);

		inv.setItem(10, toggle("§aDrop on/off", main.Drop.contains(p)));
		inv.setItem(12, toggle("§aBreak on/off", main.Break.contains(p)));
		inv.setItem(14, toggle("§aPickup on/off", main.PickupItem.contains(p)));
		inv.setItem(16, toggle("§aPlace on/off", main.Place.contains(p)));

		p.openInventory(inv);
	}

	/**
	 * Green wool (13) while the action is allowed, red wool (14) once the player is in its list.
	 */
	private ItemStack toggle(String name, boolean desactiver) {
		ItemStack wool = new ItemStack(Material.WOOL ,1 ,(short)(desactiver == true ? 14 : 13));
		ItemMeta woolm = wool.getItemMeta();
		woolm.setDisplayName(name);
		ArrayList<String> woollore = new ArrayList<String>();
		woollore.add("§7");
		woollore.add(desactiver == true ? "§7Actuelement : §cdésactiver " : "§7Actuelement : §aactiver ");
		woollore.add("§7");
		woolm.setLore(woollore);
		wool.setItemMeta(woolm);
		return wool;
	}
}
