/*
 * Block for the animal feeder. m_142194_ supplies an AnimalFeederBlockEntity, and m_142354_
 * returns a ticker tied to ANIMAL_FEEDER_BE that runs the common MainBlockEntity.serverTick logic.
 * getScreen hands out a MenuProvider that opens an AnimalFeederMenu at the clicked position with
 * the gui.mobautomachines.animal_feeder title key.
 */
package cz.velrirel.mobautomachines.block;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.block.blockentity.AnimalFeederBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;
import cz.velrirel.mobautomachines.container.AnimalFeederMenu;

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

public class AnimalFeederBlock extends MainEntityBlock {

    /**
     * Returns a new AnimalFeederBlockEntity for the given position and state.
     */
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new AnimalFeederBlockEntity(blockPos, blockState);
    }

    /**
     * When f_46443_ is unset, m_152132_ receives the requested type,
     * Registration.ANIMAL_FEEDER_BE, and a lambda. The lambda passes level, position, state and
     * entity straight to MainBlockEntity.serverTick.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Returns null while f_46443_ is set.
        return level.f_46443_ ? null : m_152132_(blockEntityType, Registration.ANIMAL_FEEDER_BE.get(), ((tickLevel, tickPos, tickState, tickEntity) -> MainBlockEntity.serverTick(tickLevel, tickPos, tickState, tickEntity)));
    }

    /**
     * Builds a new anonymous provider on each call, capturing level and pos for the menu it
     * creates.
     */
    @Override
    public MenuProvider getScreen(Level level, BlockPos pos) {
        return new MenuProvider() {
            @Override
            public Component m_5446_() {
                return Component.m_237115_("gui.mobautomachines.animal_feeder");
            }

            @Nullable
            @Override
            public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
                // The menu is bound to the captured level and pos rather than to anything in the
                // player's inventory; the last argument is always false here.
                return new AnimalFeederMenu(windowId, level, pos, playerInventory, playerEntity, false);
            }
        };
    }
}
