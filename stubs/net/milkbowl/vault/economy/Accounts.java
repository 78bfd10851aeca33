// Stand-in economy plug-in.
package net.milkbowl.vault.economy;

import java.util.*;

public
class Accounts implements Economy
{
	public final Map<String, Double> balances = new HashMap<>();

	public
	EconomyResponse withdrawPlayer(String playerName, double amount)
	{
		boolean covered = balances.getOrDefault(playerName, 0.0) >= amount;
		if (covered) {
			balances.merge(playerName, -amount, Double::sum);
		}
		return new EconomyResponse(covered);
	}
}
