// Stand-in for net.minecraft.world.ticks.LevelTickAccess (not the real game): a level's scheduled ticks.
package net.minecraft.world.ticks;

import net.minecraft.core.BlockPos;

public interface LevelTickAccess<T> {
    boolean m_183582_(BlockPos pos, T type);
}
