// Stand-in for Bukkit's JavaPlugin: set up before the plug-in's fields are built, as on a real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Server server = Bukkit.getServer();
	private final File configFile = new File(server.root, "plugins/" + server.description.get("name") + "/config.yml");
	private FileConfiguration config;

	public JavaPlugin() {
		// Loads the config at construction; Bukkit's JavaPlugin loads it on first getConfig.
		reloadConfig();
	}

	public void reloadConfig() {
		try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			config = new FileConfiguration(configFile.exists() ? new Yaml().load(Files.readString(configFile.toPath())) : null, new Yaml().load(defaults));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		config.save(configFile);
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				configFile.getParentFile().mkdirs();
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			// Bukkit's saveDefaultConfig only copies the file; this stub also reloads the config.
			reloadConfig();
		}
	}

	public Command getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
