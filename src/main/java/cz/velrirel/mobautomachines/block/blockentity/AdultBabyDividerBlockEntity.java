/*
 * Moves mobs found in the machine's getAabb() box to the coordinates outputPos x + 0.5, y, z +
 * 0.5, calling drainBiofuel() once per mob moved. Ageable mobs move only when their m_6162_()
 * result equals isBaby, which each subclass constructor fixes; every non-ageable mob moves in both
 * variants.
 */
package cz.velrirel.mobautomachines.block.blockentity;

import cz.velrirel.mobautomachines.util.MachineType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class AdultBabyDividerBlockEntity extends MainBlockEntity {

    /**
     * Set by the subclass constructor: true in BabyDividerBlockEntity, false in
     * AdultDividerBlockEntity.
     */
    private final boolean isBaby;

    public AdultBabyDividerBlockEntity(BlockEntityType<?> entityType, BlockPos blockPos, BlockState blockState, boolean isBaby) {
        super(MachineType.MACHINE, entityType, blockPos, blockState);
        this.isBaby = isBaby;
    }

    @Override
    public void work() {

        for (Mob mob : f_58857_.m_45976_(Mob.class, getAabb())) {

            if (mob instanceof AgeableMob agebleMob) { //Check if entity is ageable
                // The && short-circuits, so fuel is drained only for mobs whose m_6162_() matches;
                // a failed drain leaves that mob in place, but later mobs in the loop still try.
                if (agebleMob.m_6162_() == isBaby && drainBiofuel())
                    agebleMob.m_6034_(outputPos.m_123341_() + 0.5, outputPos.m_123342_(), outputPos.m_123343_() + 0.5);

            } else if (drainBiofuel()) //if non ageble entity
                mob.m_6034_(outputPos.m_123341_() + 0.5, outputPos.m_123342_(), outputPos.m_123343_() + 0.5);
        }
    }
    @Override
    public int timer() {return 200;}

    @Override
    public int useBiofuelPerWork() {return 25;}
}
