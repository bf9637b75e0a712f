/*
 * A mob killer machine block parameterised by a looting number that is fixed at construction. Each
 * block entity it creates receives that number, so separate block instances built with different
 * values yield entities carrying different looting numbers. Otherwise it follows the same pattern
 * as the other machines: the shared ticker for MOB_KILLER_BE when f_46443_ is clear, and a
 * MenuProvider that opens a MobKillerMenu for the block's level and position.
 */
package cz.velrirel.mobautomachines.block;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;
import cz.velrirel.mobautomachines.block.blockentity.MobKillerBlockEntity;
import cz.velrirel.mobautomachines.container.MobKillerMenu;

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

public class MobKillerBlock extends MainEntityBlock {

    /**
     * This never changes after construction; it is handed to each new MobKillerBlockEntity and
     * exposed through getLooting.
     */
    private final int looting;

    public MobKillerBlock(int looting) {
        this.looting = looting;
    }

    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        // The looting number reaches the entity only through this constructor argument.
        return new MobKillerBlockEntity(blockPos, blockState, this.looting);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // m_152132_ compares the requested type with MOB_KILLER_BE, so the shared serverTick
        // ticker attaches only to that entity type.
        return level.f_46443_ ? null : m_152132_(type, Registration.MOB_KILLER_BE.get(), (lambdaLevel, lambdaPos, lambdaState, lambdaEntity) -> MainBlockEntity.serverTick(lambdaLevel, lambdaPos, lambdaState, lambdaEntity));
    }

    @Override
    public MenuProvider getScreen(Level level, BlockPos pos) {
        return new MenuProvider() {
            @Override
            public Component m_5446_() {
                return Component.m_237115_("gui.mobautomachines.mob_killer");
            }

            @Nullable
            @Override
            public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
                // As with the other machines, the menu is bound to the captured level and pos, and
                // false is passed as the last argument.
                return new MobKillerMenu(windowId, level, pos, playerInventory, playerEntity, false);
            }
        };
    }

    /**
     * This lets other code read the block's looting number without going through a block entity.
     */
    public int getLooting() {
        return this.looting;
    }
}
