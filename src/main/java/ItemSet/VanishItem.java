package ItemSet;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class VanishItem {

	public static final String name = "§aVanish on/off";

	/**
	 * Puts the vanish item in the last slot of the hotbar; a right-click with it runs /vanish.
	 */
	public static void setItemsVanish(Player p) {
		ItemStack item = new ItemStack(Material.BLAZE_ROD);
		ItemMeta itemm = item.getItemMeta();
		itemm.setDisplayName(name);
		ArrayList<String> itemlore = new ArrayList<String>();
		itemlore.add("§7");
		itemlore.add("§7Click droit pour activer ou désactiver le vanish !");
		itemm.setLore(itemlore);
		item.setItemMeta(itemm);
		p.getInventory().setItem(8, item);
	}
}
