// Stand-in for Bukkit's Sound: only the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	BLOCK_NOTE_PLING
}
