/*
 * Block for the adult divider machine. It creates an AdultDividerBlockEntity at its position and,
 * when f_46443_ is unset, returns a ticker built from ADULT_DIVIDER_BE that sends each tick to the
 * shared MainBlockEntity.serverTick. getScreen returns a MenuProvider that opens an
 * AdultDividerMenu for that same level and position.
 */
package cz.velrirel.mobautomachines.block;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.block.blockentity.AdultDividerBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;
import cz.velrirel.mobautomachines.container.AdultDividerMenu;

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

public class AdultDividerBlock extends MainEntityBlock {

    /**
     * Returns a new AdultDividerBlockEntity built from the position and state it is given.
     */
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new AdultDividerBlockEntity(blockPos, blockState);
    }

    /**
     * Otherwise it passes the requested type, the registered ADULT_DIVIDER_BE, and a lambda to
     * m_152132_. The lambda forwards all four tick arguments unchanged to
     * MainBlockEntity.serverTick.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // No ticker while f_46443_ is set.
        return level.f_46443_ ? null : m_152132_(blockEntityType, Registration.ADULT_DIVIDER_BE.get(), ((tickLevel, tickPos, tickState, tickEntity) -> MainBlockEntity.serverTick(tickLevel, tickPos, tickState, tickEntity)));
    }

    /**
     * The returned provider captures level and pos, so the menu it builds refers to this block's
     * position, not the player's.
     */
    @Override
    public MenuProvider getScreen(Level level, BlockPos pos) {
        return new MenuProvider() {
            @Override
            public Component m_5446_() {
                return Component.m_237115_("gui.mobautomachines.adult_divider");
            }

            @Nullable
            @Override
            public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
                // The window id, the player's inventory and the player come from the caller; the
                // trailing flag is always false from this provider.
                return new AdultDividerMenu(windowId, level, pos, playerInventory, playerEntity, false);
            }
        };
    }
}
