/*
 * Defines the biofuel generator machine on top of MainEntityBlock. It creates a
 * BiofuelGeneratorBlockEntity for each placed block. It returns a ticker that forwards to the
 * shared MainBlockEntity.serverTick, but only when the level's f_46443_ flag is clear. It also
 * supplies the MenuProvider that MainEntityBlock.m_6227_ opens when the block is used, and that
 * menu is built for the same level and position the provider was created with.
 */
package cz.velrirel.mobautomachines.block;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.block.blockentity.BiofuelGeneratorBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;
import cz.velrirel.mobautomachines.container.BiofuelGeneratorMenu;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BiofuelGeneratorBlock extends MainEntityBlock {

    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // Each position gets its own BiofuelGeneratorBlockEntity, while facing, power and drop
        // handling stay in MainEntityBlock and MainBlockEntity.
        return new BiofuelGeneratorBlockEntity(blockPos, blockState);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // m_152132_ compares the requested type with the registered BIOFUEL_GENERATOR_BE, so the
        // ticker attaches only to this block's own entity type; when f_46443_ is set no ticker is
        // returned at all.
        return level.f_46443_ ? null : m_152132_(type, Registration.BIOFUEL_GENERATOR_BE.get(), (lambdaLevel, lambdaPos, lambdaState, lambdaEntity) -> MainBlockEntity.serverTick(lambdaLevel, lambdaPos, lambdaState, lambdaEntity));
    }

    @Override
    public MenuProvider getScreen(Level level, BlockPos pos) {
        // The anonymous provider captures level and pos, so each getScreen call yields a provider
        // bound to this one block.
        return new MenuProvider() {
            @Override
            public Component m_5446_() {
                return Component.m_237115_("gui.mobautomachines.biofuel_generator");
            }

            @Nullable
            @Override
            public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
                // The last argument is false here, and MainEntityBlock.m_6227_ also writes false
                // after the position into the buffer sent with the screen.
                return new BiofuelGeneratorMenu(windowId, level, pos, playerInventory, playerEntity, false);
            }
        };
    }

}
