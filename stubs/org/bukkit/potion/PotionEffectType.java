// Bukkit stand-in.
package org.bukkit.potion;

public
enum PotionEffectType
{
	ABSORPTION, BLINDNESS, CONFUSION, HUNGER, INCREASE_DAMAGE, SLOW, SLOW_DIGGING, WEAKNESS, WITHER, POISON
}
