/*
 * Block for the animal shearer. It creates an AnimalShearerBlockEntity, and while f_46443_ is
 * unset it returns a ticker built against ANIMAL_SHEARER_BE that hands each tick to the shared
 * MainBlockEntity.serverTick. getScreen returns a MenuProvider that builds an AnimalShearerMenu
 * for this block's level and position, titled with the gui.mobautomachines.animal_shearer key.
 */
package cz.velrirel.mobautomachines.block;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.block.blockentity.AnimalShearerBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;
import cz.velrirel.mobautomachines.container.AnimalShearerMenu;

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

public class AnimalShearerBlock extends MainEntityBlock {

    /**
     * Returns a new AnimalShearerBlockEntity built from the given position and state.
     */
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new AnimalShearerBlockEntity(blockPos, blockState);
    }

    /**
     * Otherwise m_152132_ is called with the requested type, Registration.ANIMAL_SHEARER_BE, and a
     * lambda that passes all four tick arguments straight to MainBlockEntity.serverTick.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Returns null while f_46443_ is set.
        return level.f_46443_ ? null : m_152132_(blockEntityType, Registration.ANIMAL_SHEARER_BE.get(), ((tickLevel, tickPos, tickState, tickEntity) -> MainBlockEntity.serverTick(tickLevel, tickPos, tickState, tickEntity)));
    }

    /**
     * Each call returns a new anonymous provider that keeps the level and pos given here.
     */
    @Override
    public MenuProvider getScreen(Level level, BlockPos pos) {
        return new MenuProvider() {
            @Override
            public Component m_5446_() {
                return Component.m_237115_("gui.mobautomachines.animal_shearer");
            }

            @Nullable
            @Override
            public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
                // The menu uses the captured level and pos together with the caller's window id,
                // inventory and player; the trailing flag is always false.
                return new AnimalShearerMenu(windowId, level, pos, playerInventory, playerEntity, false);
            }
        };
    }
}
