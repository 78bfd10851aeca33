// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffectType;

public
class Player implements CommandSender
{
	private final Server server;
	private final String name;
	private final List<String> permissions;
	public double health = 20;
	public int food = 20, fire;
	public final Set<PotionEffectType> effects = EnumSet.noneOf(PotionEffectType.class);
	public final List<String> told = new ArrayList<>();

	public
	Player(Server server, String name, String... permissions)
	{
		this.server = server;
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public
	String getName()
	{
		return name;
	}

	public
	Server getServer()
	{
		return server;
	}

	public
	boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	public
	void sendMessage(String message)
	{
		told.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public
	void setHealth(double health)
	{
		this.health = health;
	}

	public
	void setFoodLevel(int food)
	{
		this.food = food;
	}

	public
	void setFireTicks(int fire)
	{
		this.fire = fire;
	}

	public
	void removePotionEffect(PotionEffectType type)
	{
		effects.remove(type);
	}

	public
	void hurt()
	{
		health = food = 2;
		fire = 100;
		effects.addAll(EnumSet.of(PotionEffectType.POISON, PotionEffectType.WITHER));
	}
}
