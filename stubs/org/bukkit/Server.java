// Stand-in server; main is its console (see README).
package org.bukkit;

import java.util.*;

import net.milkbowl.vault.economy.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public
class Server
{
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private JavaPlugin plugin;
	public final CommandSender console = new CommandSender("console", "heal.use", "heal.others", "heal.reload");

	public
	Player getPlayer(String name)
	{
		// Exact, case-sensitive lookup here; Bukkit also matches an online name by
		// case-insensitive prefix.
		return players.get(name);
	}

	public
	PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public
	ServicesManager getServicesManager()
	{
		return servicesManager;
	}

	public
	Player join(String name, String... permissions)
	{
		Player player = new Player(name, permissions);
		players.put(name, player);
		return player;
	}

	public
	void load() throws Exception
	{
		PluginDescriptionFile description = new PluginDescriptionFile();
		description.putAll(FileConfiguration.read(getClass().getResourceAsStream("/plugin.yml")));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.description = description;
		plugin.reloadConfig();
		plugin.onEnable();
	}

	public
	void command(CommandSender sender, String name, String... args)
	{
		// Unlike Bukkit, no plugin.yml permission is checked before onCommand, the usage text is
		// sent without replacing <command>, and a disabled plug-in gets a message where Bukkit
		// throws CommandException.
		Map<?, ?> command = (Map<?, ?>) ((Map<?, ?>) plugin.description.get("commands")).get(name);
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else if (pluginManager.disabled.contains(plugin)) {
			sender.sendMessage("Plug-in disabled");
		} else if (!plugin.onCommand(sender, new Command(name), name, args)) {
			sender.sendMessage((String) command.get("usage"));
		}
	}

	public static
	void main(String[] args) throws Exception
	{
		Server server = new Server();
		Accounts accounts = new Accounts();
		if (!Arrays.asList(args).contains("noeconomy")) {
			server.servicesManager.register(Economy.class, accounts);
		}
		server.load();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().trim().split("\\s+");
			try {
				String[] rest = Arrays.copyOfRange(w, 2, w.length);
				Player player = server.getPlayer(w[1]);
				switch (w[0]) {
				case "join":
					server.join(w[1], rest);
					break;
				case "hurt":
					player.hurt();
					break;
				case "money":
					accounts.balances.put(w[1], Double.valueOf(w[2]));
					break;
				case "look":
					System.out.printf("%s: health %s, food %s, fire %s, effects %s, balance %s%n", w[1], player.health, player.food, player.fire,
							player.effects, accounts.balances.getOrDefault(w[1], 0.0));
					break;
				default:
					server.command(w[0].equals("console") ? server.console : server.getPlayer(w[0]), w[1].substring(1), rest);
				}
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
	}
}
