package cz.velrirel.mobautomachines.block.blockentity;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.util.MachineType;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.state.BlockState;

public class MobFreezerBlockEntity extends MainBlockEntity{
    public MobFreezerBlockEntity(BlockPos pos, BlockState blockState) {
        super(MachineType.MACHINE, Registration.MOB_FREEZER_BE.get(), pos, blockState);
    }

    @Override
    public void work() {
        // Every mob inside the machine's box is frozen on each run, one biofuel drain per mob
        // while the fuel lasts; the box comes from getAabb().
        List<Mob> mobs = f_58857_.m_45976_(Mob.class, getAabb());
        for (Mob mob: mobs){
            if (!drainBiofuel())
                return;
            mob.m_21557_(true);
            // The freeze start is stored as the level's game time under the key
            // "mobautomachines_freezetime", so other code can tell how long the mob has been frozen.
            mob.getPersistentData().m_128356_("mobautomachines_freezetime", f_58857_.m_46467_());
            mob.getPersistentData().m_128379_("mobautomachines_freeze", true);
        }
    }

    @Override
    public int timer() {
        return 0;
    }

    @Override
    public int useBiofuelPerWork() {
        return 25;
    }
}
