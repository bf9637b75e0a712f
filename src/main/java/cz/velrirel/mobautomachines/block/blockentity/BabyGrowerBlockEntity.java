/*
 * Feeds animals whose m_6162_() is true from inventory slots 3 and up. Each fed animal gets
 * m_146758_(180) and costs one item, but only when drainBiofuel() succeeds.
 */
package cz.velrirel.mobautomachines.block.blockentity;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.util.MachineType;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class BabyGrowerBlockEntity extends MainBlockEntity {

    public BabyGrowerBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(MachineType.MACHINE_INVENTORY, Registration.BABY_GROWER_BE.get(), blockPos, blockState);
    }

    @Override
    public void work() {

        List<Animal> animals = f_58857_.m_45976_(Animal.class, getAabb());
        animals.removeIf(animal -> !animal.m_6162_());

        for (Animal animal : animals)
            for (int i = 3; i < m_6643_(); i++) {
                ItemStack stack = m_8020_(i);

                if (stack.m_41619_())
                    continue;

                // The first non-empty stack that the animal accepts through m_6898_ ends the slot
                // search, even when fuel is short. Each animal therefore uses at most one item per
                // run.
                if (animal.m_6898_(stack)) {

                    if (drainBiofuel()) {
                        // Math.round(180f) is simply 180.
                        int ageUp = Math.round(180f);
                        animal.m_146758_(ageUp);

                        stack.m_41774_(1);
                    }
                    break;
                }
            }
    }

    @Override
    public int timer() {return 200;}

    @Override
    public int useBiofuelPerWork() {return 25;}
}
