/*
 * A Bukkit plugin that heals players through commands and can charge for it through a Vault
 * economy. On enable it merges the default config into the saved file and looks up an Economy
 * service, disabling itself if none is registered. onCommand handles three cases: /heal for the
 * sender, /heal <name> for another online player, and /healreload for rereading the config. Every
 * message is read from the config on each command, so a reload takes effect on the next command
 * without other state changing.
 */
package me.Velsanor.heal;

import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

public
class Main extends JavaPlugin
{
	
	public final Logger logger = Logger.getLogger("Minecraft"); //Printing text to console
	
	
	/*
	 *  Economy
	 */
	public static Economy eco = null;
	
	public static Main plugin; // Instance Plugin. |Not used in this Plugin 
	
	/**
	 *  Plugin enable method
	 */
	public
	void onEnable()
	{
		// copy config
		getConfig().options().copyDefaults(true);
		// Writing the merged config back means the keys read in onCommand are present in
		// config.yml on disk.
		saveConfig();
		// When no provider is found the plugin disables itself and returns, so commands never run
		// with eco left unset.
		if(!setupEconomy())
		{
			Bukkit.getLogger().severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
		    getServer().getPluginManager().disablePlugin(this);
		    return;
		}
	}
	
	
	/**
	 *  Plugin disable method
	 */
	public
	void onDisable()
	{

	}
	
	
	/*
	 *  Vault Economy Connection
	 */
	private
	boolean setupEconomy()
	{
	    // getRegistration returns null when no plugin has registered an Economy service, which
	    // leaves eco at null.
	    RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
	    if (economyProvider != null) {
	        eco = economyProvider.getProvider();
	    }
	    
	    
	    
	    return (eco != null);
	    
	    
	    
	    
	    
	}
	
	
	

	
	/**
	 * Returning true marks the command as handled; returning false makes Bukkit print the usage
	 * text.
	 */
	@Override
	public
	boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
        // p is null for console senders, which blocks only the self-heal branch.
        Player p = sender instanceof Player ? (Player) sender : null;
        //Construction
        String peco = sender.getName();
        // The '&' to '§' swap turns config colour codes into chat colours, so "&aHealed" becomes
        // "§aHealed", and apostrophes are stripped out.
        String msg1 = getConfig().getString("Message1");
        msg1 = msg1.replace("&", "§");
        msg1 = msg1.replace("'", "");
        
        String msg2= getConfig().getString("Message2");
        msg2 = msg2.replace("&", "§");
        msg2 = msg2.replace("'", "");
        
        String nperm = getConfig().getString("nopermission");
        nperm = nperm.replace("&", "§");
        nperm = nperm.replace("'", "");
        
        String notonline = getConfig().getString("notonline");
        notonline = notonline.replace("&", "§");
        notonline = notonline.replace("'", "");
        
        String ecomsgsuccess = getConfig().getString("economy.msgsuccess");
        ecomsgsuccess = ecomsgsuccess.replace("&", "§");
        ecomsgsuccess = ecomsgsuccess.replace("'", "");
        
        String ecomsgnomoney = getConfig().getString("economy.msgnomoney");
        ecomsgnomoney = ecomsgnomoney.replace("&", "§");
        ecomsgnomoney = ecomsgnomoney.replace("'", "");
        //end
        
        			
        
        if (cmd.getName().equalsIgnoreCase("heal")) {
                if (!sender.hasPermission("heal.use")) {
                        sender.sendMessage(nperm);
                        return true;
                }
                
                // A console sender with no arguments skips this branch, and the healreload check,
                // and ends at return false.
                if (args.length == 0 && p != null) {
                	    // Economy
                		if (getConfig().getBoolean("economy.enable") && sender.hasPermission("heal.bypass") == false)
                		try
                		{
            			    // A charge applies only when economy.enable is true and the sender
            			    // lacks heal.bypass; the withdrawal is made by sender name.
            			    EconomyResponse r = eco.withdrawPlayer(peco,Double.parseDouble(getConfig().getString("economy.price")));
                        if(r.transactionSuccess()) {
                		    // The price text comes before the success message, so price "10" and
                		    // msgsuccess " coins paid" give "10 coins paid" in green.
                		    p.sendMessage(ChatColor.GREEN+getConfig().getString("economy.price")+ecomsgsuccess);
                		} else {
                		    // A failed withdrawal returns here, before any healing is done.
                		    p.sendMessage(ChatColor.RED + ecomsgnomoney);
                		    return true;
                		}
                		} catch (NumberFormatException e) {
                		    // After this message, control continues to the healing steps below
                		    // with nothing withdrawn.
                		    p.sendMessage(ChatColor.RED + "Price of command is invalid. Notify a Admin!");
                		}
                        p.sendMessage(msg1);
                        // 20 is the default maximum for both health and food level.
                        p.setHealth(20);
                        p.setFireTicks(0);
                        p.setFoodLevel(20);
                        // Only these ten effects are cleared; other active effects stay on the
                        // player.
                        p.removePotionEffect(PotionEffectType.ABSORPTION);
                        p.removePotionEffect(PotionEffectType.BLINDNESS);
                        p.removePotionEffect(PotionEffectType.CONFUSION);
                        p.removePotionEffect(PotionEffectType.HUNGER);
                        p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
                        p.removePotionEffect(PotionEffectType.SLOW);
                        p.removePotionEffect(PotionEffectType.SLOW_DIGGING);
                        p.removePotionEffect(PotionEffectType.WEAKNESS);
                        p.removePotionEffect(PotionEffectType.WITHER);
                        p.removePotionEffect(PotionEffectType.POISON);
                        return true;
                }
                
                
                // Healing another player never charges, needs heal.others, and works from the
                // console; two or more arguments fall through to return false.
                if (args.length == 1 ) {
                		if (!sender.hasPermission("heal.others")) {
	                    	sender.sendMessage(nperm);
	                        return true;
                		}  
                		
                		// getPlayer returns null when no online player matches the name.
                		if (getServer().getPlayer(args[0]) != null ) {
                        Player targetP = getServer().getPlayer(args[0]);       
                        targetP.setHealth(20);
                        targetP.setFireTicks(0);
                        targetP.setFoodLevel(20);
                        targetP.removePotionEffect(PotionEffectType.ABSORPTION);
                        targetP.removePotionEffect(PotionEffectType.BLINDNESS);
                        targetP.removePotionEffect(PotionEffectType.CONFUSION);
                        targetP.removePotionEffect(PotionEffectType.HUNGER);
                        targetP.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
                        targetP.removePotionEffect(PotionEffectType.SLOW);
                        targetP.removePotionEffect(PotionEffectType.SLOW_DIGGING);
                        targetP.removePotionEffect(PotionEffectType.WEAKNESS);
                        targetP.removePotionEffect(PotionEffectType.WITHER);
                        targetP.removePotionEffect(PotionEffectType.POISON);
                        // The target gets msg2 and the sender gets msg1, each followed by the
                        // target's name.
                        targetP.sendMessage(msg2+" "+targetP.getName());
                        sender.sendMessage(msg1+" "+targetP.getName());
                        return true;
                		} else {
                			sender.sendMessage(notonline);
                			return true;
                		}
                }
                
                
        } 
        
        //End of command /heal

        
        
		
		
        if(cmd.getName().equalsIgnoreCase("healreload")) {
        	// A sender without permission still gets true, so no usage text is shown.
        	if(sender.hasPermission("heal.reload") == false) {
        			sender.sendMessage(nperm);
                
        	} else {
				try {
					// Only the config is reread; eco keeps the provider found at enable time.
					reloadConfig();
					sender.sendMessage(ChatColor.GREEN+"Reloaded Config!");
					
				} catch (Exception ex) {
					sender.sendMessage(ChatColor.RED+"An error has occoured while attempting to reload the Conifg!");
					ex.printStackTrace();
				}
        	}
        	return true;
        }
        // Returning false makes Bukkit show the command usage.
        return false;
	}
	
	
	
}
