// Stand-in for net.minecraft.world.level.block.BeehiveBlock (not the real game): a hive with a honey level 0..5.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Unlike Minecraft's hive, this has no block entity and no facing property, only honey level.
 */
public class BeehiveBlock extends Block {
    public static final IntegerProperty f_49564_ = BlockStateProperties.LEVEL_HONEY;

    public BeehiveBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_49564_);
    }

    // Empties the hive.
    public void m_49590_(Level level, BlockState state, BlockPos pos) {
        level.m_7731_(pos, state.m_61124_(f_49564_, 0), 3);
    }
}
