/*
 * Serves as the common base for machine blocks backed by a MainBlockEntity. It fixes the block
 * properties, a horizontal FACING that defaults to SOUTH, and model rendering. When the block is
 * replaced by a different block, the entity's contents are dropped. On neighbour changes it
 * recomputes the entity's powered flag from signals on every side except the front. On use it
 * opens the subclass's getScreen provider for the player, so subclasses supply the block entity,
 * the ticker and getScreen.
 */
package cz.velrirel.mobautomachines.block;

import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public abstract class MainEntityBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public MainEntityBlock() {
        // This constructor takes no arguments, so every subclass shares this material, strength of
        // 5 and 6, and sound.
        super(BlockBehaviour.Properties.m_60944_(Material.f_76279_, MaterialColor.f_76404_).m_60999_().m_60913_(5f,6f).m_60918_(SoundType.f_56743_));
        m_49959_(this.m_49966_().m_61124_(FACING, Direction.SOUTH));
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // MODEL makes the block render through its normal block model.
        return RenderShape.MODEL;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_().m_122424_());
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // This runs only when the block itself changes, not when the same block merely changes
        // state such as FACING or POWERED, so contents survive state updates.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof MainBlockEntity) {
                if (level instanceof ServerLevel) {
                    // Contents are dropped only on a ServerLevel, so drops are spawned in the
                    // server world alone.
                    Containers.m_19002_(level, pos, (MainBlockEntity) blockEntity);
                }
                // m_46717_ notifies neighbours after the contents are gone.
                level.m_46717_(pos, this);
            }
            // The super call sits inside the block-changed check, so a same-block state change
            // skips it as well.
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {

        if (!pLevel.f_46443_) {
            if(pLevel.m_7702_(pPos) instanceof MainBlockEntity blockEntity) {
                Direction pFacing = pState.m_61143_(FACING);
                // Every direction except FACING is checked: the first side with a signal sets
                // powered and returns, and powered is cleared only when no side has one. For
                // example, a block facing NORTH that gets power only from NORTH stays unpowered.
                for (Direction direction : Direction.values()) {
                    if (direction != pFacing) {
                        // m_46616_ is asked about the neighbouring position in that direction,
                        // with the direction passed along as the side.
                        boolean signalfromSide = pLevel.m_46616_(pPos.m_121945_(direction), direction);
                        if (signalfromSide){
                            blockEntity.setPowered(true);
                            return;
                        }
                    }
                }
                blockEntity.setPowered(false);
            }
        }
    }

    @Override
    @Deprecated
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitresult) {
        // A screen is opened only when f_46443_ is clear and getScreen gives a provider; every
        // other path returns CONSUME.
        if (!level.f_46443_) {
            MenuProvider screen = getScreen(level, pos);
            if (screen != null){
                // The screen's extra data is the block position followed by a false flag.
                NetworkHooks.openScreen((ServerPlayer) player, screen, buf -> buf.m_130064_(pos).writeBoolean(false));
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.CONSUME;
    }

    /**
     * The default of null means using the block opens nothing, and the machine subclasses override
     * this with a provider bound to level and pos.
     */
    public MenuProvider getScreen(Level level, BlockPos pos){
        return null;
    }
}
