/*
 * A plain block without a block entity that carries only a horizontal FACING property, which
 * defaults to NORTH. m_7926_ adds FACING to the state definition, which the constructor's default
 * state relies on, and rotation, mirroring and placement each rewrite only FACING.
 */
package cz.velrirel.mobautomachines.block;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class MachineBlock extends Block {

    /**
     * This is the same property object as HorizontalDirectionalBlock.f_54117_, so these states
     * stay compatible with code that reads that property.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public MachineBlock(BlockBehaviour.Properties prop) {
        super(prop);
        m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH));
    }


    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // The Rotation is applied to the current FACING and written back, leaving any other
        // property unchanged.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is turned into a rotation that the Mirror derives from the current FACING, and
        // that rotation is then applied to the whole state through m_60717_.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Placement applies m_122424_ once to the context's m_8125_ direction, whereas
        // MainEntityBlock applies it twice, so the two block families can end up facing
        // differently when placed the same way.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

}
