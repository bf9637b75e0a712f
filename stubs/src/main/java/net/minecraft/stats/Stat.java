// Stand-in for net.minecraft.stats.Stat (not the real game): one statistic, a stat type applied to a value.
package net.minecraft.stats;

public class Stat<T> {
    Stat() {}
}
