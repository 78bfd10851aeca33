// Bukkit stand-in: plugin.yml.
package org.bukkit.plugin;

import java.util.HashMap;

public
class PluginDescriptionFile extends HashMap<String, Object>
{
	public
	String getName()
	{
		return (String) get("name");
	}
}
