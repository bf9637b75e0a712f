// Stand-in for net.minecraft.world.level.LevelAccessor (not the real game): a level's blocks and scheduled ticks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.ticks.LevelTickAccess;

public interface LevelAccessor extends BlockGetter {
    boolean m_5776_();

    LevelTickAccess<Block> m_183326_();

    void m_186460_(BlockPos pos, Block block, int delay);
}
