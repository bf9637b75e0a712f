/*
 * A mob detector block that adds a POWERED property next to FACING and reports itself as a signal
 * source. Its direct signal is the block entity's getSignal value, given only for the FACING side
 * and only while POWERED is set. startSignal schedules a tick, and each tick flips POWERED. A tick
 * that turns POWERED on schedules another one 2 ticks later, so a single start yields a short
 * on-then-off pulse. Each flip notifies the neighbour at the offset given by FACING's m_122424_
 * direction.
 */
package cz.velrirel.mobautomachines.block;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.MobDetectorBlockEntity;
import cz.velrirel.mobautomachines.container.MobDetectorMenu;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class MobDetectorBlock extends MainEntityBlock {

    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public MobDetectorBlock() {
        // The default state replaces the base SOUTH facing with NORTH and starts unpowered.
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH).m_61124_(POWERED, false));
    }

    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new MobDetectorBlockEntity(blockPos, blockState);
    }

    @Override
    public boolean m_7899_(BlockState state) {
        // This reports a signal source for every state, whether powered or not.
        return true;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Delegating to the state's m_60746_ for the same side keeps this signal equal to the one
        // m_6378_ reports.
        return state.m_60746_(level, pos, direction);
    }


    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Switching off schedules nothing, which ends the pulse, while switching on queues the
        // tick that will switch it back off 2 ticks later.
        if (state.m_61143_(POWERED)) {
            level.m_7731_(pos, state.m_61124_(POWERED, false), 2);
        } else {
            level.m_7731_(pos, state.m_61124_(POWERED, true), 2);
            level.m_186460_(pos, this, 2);
        }

        // Neighbours are notified after either change so they read the new signal.
        updateNeighborsInFront(level, pos, state);
    }

    protected void updateNeighborsInFront(Level level, BlockPos pos, BlockState state) {
        Direction direction = state.m_61143_(FACING);
        BlockPos blockpos = pos.m_121945_(direction.m_122424_());
        // Only the neighbour at this offset, plus whatever m_46590_ updates around it, learns of
        // the change, and the other sides are not notified.
        level.m_46586_(blockpos, this, pos);
        level.m_46590_(blockpos, this, direction);
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter getter, BlockPos blockPos, Direction direction) {
        if(getter.m_7702_(blockPos) instanceof MobDetectorBlockEntity blockEntity) {
            // The strength comes from the entity's getSignal. For example, with POWERED set and
            // FACING EAST, a query for EAST gets getSignal() while one for WEST gets 0; with no
            // MobDetectorBlockEntity at the position the result is 0.
            return state.m_61143_(POWERED) && state.m_61143_(FACING) == direction ? blockEntity.getSignal() : 0;
        }
        return 0;
    }

    public void startSignal(LevelAccessor level, BlockPos blockPos) {
        if (!level.m_5776_()) {
            // Scheduling is skipped when m_183582_ already reports a tick for this position and
            // block, which keeps repeated calls from queuing more than one.
            if (!level.m_183326_().m_183582_(blockPos, this)) {
                level.m_186460_(blockPos, this, 2);
            }
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // This override replaces the base definition rather than extending it, so FACING must be
        // listed here alongside POWERED for the inherited facing logic to keep working.
        builder.m_61104_(FACING, POWERED);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // This is the same ticker pattern as the other machines, matched against MOB_DETECTOR_BE.
        return level.f_46443_ ? null : m_152132_(type, Registration.MOB_DETECTOR_BE.get(), (lambdaLevel, lambdaPos, lambdaState, lambdaEntity) -> MainBlockEntity.serverTick(lambdaLevel, lambdaPos, lambdaState, lambdaEntity));
    }

    @Override
    public MenuProvider getScreen(Level level, BlockPos pos) {
        return new MenuProvider() {
            @Override
            public Component m_5446_() {
                return Component.m_237115_("gui.mobautomachines.mob_detector");
            }

            @Nullable
            @Override
            public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
                return new MobDetectorMenu(windowId, level, pos, playerInventory, playerEntity, false);
            }
        };
    }
}
