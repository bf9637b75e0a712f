// Stand-in for net.minecraft.stats.ServerStatsCounter (not the real game): a server player's statistic values.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

public class ServerStatsCounter {
    private final Map<Stat<?>, Integer> values = new HashMap<>();

    public void m_13023_(Player player, Stat<?> stat, int amount) { values.merge(stat, amount, Integer::sum); }
}
