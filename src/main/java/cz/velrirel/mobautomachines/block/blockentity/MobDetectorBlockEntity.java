/*
 * Counts the mobs in the box on each run and keeps the count for getSignal(). It asks its own
 * MobDetectorBlock to startSignal when the count is positive and drainBiofuel() succeeds.
 */
package cz.velrirel.mobautomachines.block.blockentity;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.block.MobDetectorBlock;
import cz.velrirel.mobautomachines.util.MachineType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.state.BlockState;

public class MobDetectorBlockEntity extends MainBlockEntity {

    private int signal;

    public MobDetectorBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(MachineType.MACHINE, Registration.MOB_DETECTOR_BE.get(), blockPos, blockState);
    }

    @Override
    public void work() {
        // The count is stored before the block and fuel checks, so getSignal() reports it even
        // when no signal starts; it is 0 until the first run.
        signal = f_58857_.m_45976_(Mob.class, getAabb()).size();

        if (f_58857_.m_8055_(m_58899_()).m_60734_() instanceof MobDetectorBlock mobDetector)
            if (signal > 0) // if entity found
                if (drainBiofuel())
                    mobDetector.startSignal(m_58904_(), m_58899_());
    }

    public int getSignal() {return signal;}

    @Override
    public int timer() {return 200;}

    @Override
    public int useBiofuelPerWork() {return 25;}
}
