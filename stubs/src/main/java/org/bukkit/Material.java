// Stand-in for Bukkit's Material: only the materials the plug-in uses.
package org.bukkit;

public enum Material {
	WOOL, PAPER, BLAZE_ROD
}
