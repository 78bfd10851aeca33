// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffectType;

public
class Player extends CommandSender
{
	public double health = 20;
	public int food = 20, fire;
	public final Set<PotionEffectType> effects = EnumSet.noneOf(PotionEffectType.class);

	public
	Player(String name, String... permissions)
	{
		super(name, permissions);
	}

	public
	void setHealth(double health)
	{
		// No range check; Bukkit throws IllegalArgumentException outside zero to maximum health.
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
