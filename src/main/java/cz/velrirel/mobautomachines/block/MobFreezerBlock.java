/*
 * A mob freezer machine block that takes all facing, drop and use handling from MainEntityBlock.
 * It creates a MobFreezerBlockEntity per block and attaches the shared MainBlockEntity.serverTick
 * ticker for the MOB_FREEZER_BE type, only when f_46443_ is clear. It also supplies the
 * MenuProvider that opens a MobFreezerMenu for the block's level and position.
 */
package cz.velrirel.mobautomachines.block;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.MobFreezerBlockEntity;
import cz.velrirel.mobautomachines.container.MobFreezerMenu;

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

public class MobFreezerBlock extends MainEntityBlock {

    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // There is one entity per placed block, and the shared ticker operates on that entity.
        return new MobFreezerBlockEntity(blockPos, blockState);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // m_152132_ compares the requested type with MOB_FREEZER_BE, so no ticker is given for any
        // other entity type.
        return level.f_46443_ ? null : m_152132_(type, Registration.MOB_FREEZER_BE.get(), (lambdaLevel, lambdaPos, lambdaState, lambdaEntity) -> MainBlockEntity.serverTick(lambdaLevel, lambdaPos, lambdaState, lambdaEntity));
    }

    @Override
    public MenuProvider getScreen(Level level, BlockPos pos) {
        return new MenuProvider() {
            @Override
            public Component m_5446_() {
                return Component.m_237115_("gui.mobautomachines.mob_freezer");
            }

            @Nullable
            @Override
            public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
                // The menu is tied to the captured level and pos, with false passed as the last
                // argument, matching the flag m_6227_ writes.
                return new MobFreezerMenu(windowId, level, pos, playerInventory, playerEntity, false);
            }
        };
    }

}
