// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract
class JavaPlugin
{
	public Server server;
	public PluginDescriptionFile description;
	private FileConfiguration config;

	public abstract
	void onEnable();

	public abstract
	void onDisable();

	public abstract
	boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);

	public
	Server getServer()
	{
		return server;
	}

	public
	PluginDescriptionFile getDescription()
	{
		return description;
	}

	public
	FileConfiguration getConfig()
	{
		// Null until reloadConfig runs; Bukkit's getConfig loads the file on first call.
		return config;
	}

	public
	void reloadConfig()
	{
		config = new FileConfiguration(file(), getClass().getResourceAsStream("/config.yml"));
	}

	public
	void saveConfig()
	{
		getConfig().save(file());
	}

	private
	File file()
	{
		return new File("plugins/" + description.getName(), "config.yml");
	}
}
