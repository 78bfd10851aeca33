// Bukkit stand-in.
package org.bukkit.plugin;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public
class PluginManager
{
	public final Set<JavaPlugin> disabled = new HashSet<>();

	public
	void disablePlugin(JavaPlugin plugin)
	{
		// Unlike Bukkit, this runs onDisable again for an already disabled plugin.
		plugin.onDisable();
		disabled.add(plugin);
	}
}
