/*
 * Fixes the shared divider to isBaby true with the BABY_DIVIDER_BE type, so ageable mobs move when
 * m_6162_() is true; non-ageable mobs move as well.
 */
package cz.velrirel.mobautomachines.block.blockentity;

import cz.velrirel.mobautomachines.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BabyDividerBlockEntity extends AdultBabyDividerBlockEntity {

    public BabyDividerBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(Registration.BABY_DIVIDER_BE.get(), blockPos, blockState, true);
    }
}
