// Stand-in for net.minecraft.core.BlockSource (not the real game): a dispensing block in its level.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockSource {
    private final ServerLevel level;
    private final BlockPos pos;

    public BlockSource(ServerLevel level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public ServerLevel m_7727_() {
        return level;
    }

    public BlockPos m_7961_() {
        return pos;
    }

    public BlockState m_6414_() {
        return level.m_8055_(pos);
    }
}
