// Bukkit stand-in: a player or the console.
package org.bukkit.command;

import java.util.*;

public
class CommandSender
{
	private final String name;
	private final List<String> permissions;
	public final List<String> told = new ArrayList<>();

	public
	CommandSender(String name, String... permissions)
	{
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public
	String getName()
	{
		return name;
	}

	public
	boolean hasPermission(String permission)
	{
		// Only listed names; Bukkit also applies defaults and ops.
		return permissions.contains(permission);
	}

	public
	void sendMessage(String message)
	{
		told.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
