/*
 * Fixes the shared divider to isBaby false with the ADULT_DIVIDER_BE type, so ageable mobs move
 * when m_6162_() is false; non-ageable mobs move as well.
 */
package cz.velrirel.mobautomachines.block.blockentity;

import cz.velrirel.mobautomachines.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class AdultDividerBlockEntity extends AdultBabyDividerBlockEntity {

    public AdultDividerBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(Registration.ADULT_DIVIDER_BE.get(), blockPos, blockState, false);
    }
}
