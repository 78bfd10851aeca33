/*
 * Runs Main as a plug-in on the stub Server and checks what each sender was told and what became
 * of health, food, fire, effects and balances. start writes the config file and registers Accounts
 * as the Economy before loading the plug-in.
 */
package me.Velsanor.heal;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.EnumSet;

import net.milkbowl.vault.economy.*;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public
class MainTest
{
	static final String HEALED = " 20.0 20 0 []", NO = "§cNo permission!";
	final Server server = new Server();
	final Accounts accounts = new Accounts();
	final Path file = Paths.get("plugins/Heal/config.yml");
	/**
	 * Steve may use, heal others and reload; Alex may use and skip the charge; Bob has no
	 * permission.
	 */
	final Player steve = server.join("Steve", "heal.use", "heal.others", "heal.reload"), alex = server.join("Alex", "heal.use", "heal.bypass"), bob = server.join("Bob");

	void start(String config) throws Exception
	{
		Files.createDirectories(file.getParent());
		Files.write(file, config.getBytes());
		server.getServicesManager().register(Economy.class, accounts);
		server.load();
	}

	String state(Player p)
	{
		// Joins told, health, food, fire and effects, e.g. [§aHealed] 20.0 20 0 [] after a full
		// heal.
		return p.told + " " + p.health + " " + p.food + " " + p.fire + " " + p.effects;
	}

	@Test
	public
	void enable() throws Exception
	{
		// Main.eco is static, so it is cleared here; with no Economy registered, the plug-in must
		// disable itself.
		Main.eco = null;
		server.load();
		assertFalse(server.getPluginManager().disabled.isEmpty());
		start("Message1: Hi\n");
		String saved = new String(Files.readAllBytes(file));
		assertTrue(saved.contains("Message1: Hi") && saved.contains("notonline"));
	}

	@Test
	public
	void healSelf() throws Exception
	{
		start("");
		steve.effects.addAll(EnumSet.allOf(PotionEffectType.class));
		steve.hurt();
		bob.hurt();
		server.command(steve, "heal");
		server.command(bob, "heal");
		assertEquals("[§aHealed]" + HEALED, state(steve));
		// Bob lacks heal.use and stays hurt; EnumSet prints WITHER before POISON, in declaration
		// order.
		assertEquals("[" + NO + "] 2.0 2 100 [WITHER, POISON]", state(bob));
	}

	@Test
	public
	void charge() throws Exception
	{
		start("economy:\n  enable: true\n");
		accounts.balances.put("Steve", 15.0);
		server.command(steve, "heal");
		steve.hurt();
		server.command(steve, "heal");
		server.command(alex, "heal");
		// Steve pays 10 of 15 while unhurt, leaving 5.0, so his second heal is refused; Alex pays
		// nothing.
		assertEquals("[§a10 paid., §aHealed, §cNot enough money!] 2.0 5.0", steve.told + " " + steve.health + " " + accounts.balances.get("Steve"));
		assertEquals("[§aHealed]", alex.told.toString());
		start("economy:\n  enable: true\n  price: x\n");
		steve.told.clear();
		server.command(steve, "heal");
		assertEquals("[§cPrice of command is invalid. Notify a Admin!, §aHealed]" + HEALED, state(steve));
	}

	@Test
	public
	void healOther() throws Exception
	{
		start("");
		bob.hurt();
		server.command(steve, "heal", "Bob");
		server.command(steve, "heal", "Zed");
		// Two arguments make onCommand return false, so the server sends the usage text.
		server.command(steve, "heal", "a", "b");
		server.command(alex, "heal", "Bob");
		assertEquals("[§aYou are healed, Bob]" + HEALED, state(bob));
		assertEquals("[§aHealed Bob, §cNot online!, /heal [player]]", steve.told.toString());
		assertEquals("[" + NO + "]", alex.told.toString());
	}

	@Test
	public
	void reload() throws Exception
	{
		start("");
		Files.write(file, "Message1: Changed\n".getBytes());
		server.command(alex, "healreload");
		server.command(server.console, "healreload");
		server.command(steve, "heal");
		assertEquals("[" + NO + "]", alex.told.toString());
		// The empty string lets + join two lists as text; Steve's heal reply now comes from the
		// reloaded Message1.
		assertEquals("[§aReloaded Config!][Changed]", server.console.told + "" + steve.told);
	}
}
