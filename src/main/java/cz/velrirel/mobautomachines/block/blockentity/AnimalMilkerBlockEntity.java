/*
 * Fills two fluid tanks from the box on each run: first honey from hive blocks, then milk from Cow
 * and Goat animals. A tank is worked only while isHoneyTankFull() or isMilkTankFull() reports it
 * not full. Every addition costs one drainBiofuel() call and happens only when the whole amount
 * fits in the tank.
 */
package cz.velrirel.mobautomachines.block.blockentity;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.util.MachineType;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class AnimalMilkerBlockEntity extends MainBlockEntity {

    public AnimalMilkerBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(MachineType.MACHINE_FLUID, Registration.ANIMAL_MILKER_BE.get(), blockPos, blockState);
    }

    @Override
    public void work() {

        if (!isHoneyTankFull()) {
            // Visits integer block positions from the cast box minimum up to, but excluding, the
            // cast maximum. The label lets the capacity check leave all three loops at once.
            honeyScan:
            for (int x = (int) getAabb().f_82288_; x < (int) getAabb().f_82291_; ++x)
                for (int y = (int) getAabb().f_82289_; y < (int) getAabb().f_82292_; ++y)
                    for (int z = (int) getAabb().f_82290_; z < (int) getAabb().f_82293_; ++z) {
                        BlockPos pos = new BlockPos(x, y, z);
                        BlockState blockstate = f_58857_.m_8055_(pos);

                        if (blockstate.m_60734_() instanceof BeehiveBlock beehiveBlock) {
                            int honeyLevel = blockstate.m_61143_(BeehiveBlock.f_49564_);

                            // Only hives whose f_49564_ value is at least 5 are harvested, giving
                            // 333 honey each.
                            if (honeyLevel >= 5) {
                                // For example, with 9800 stored and a capacity of 10000, 9800 +
                                // 333 = 10133 exceeds it, so the honey scan stops for this run.
                                if ((getHoneyTank().getFluidInTank(0).getAmount() + 333) > getHoneyTank().getTankCapacity(0))
                                    break honeyScan;

                                // When fuel runs out, the hive keeps its state, m_49590_ is not
                                // called, and the scan moves on to the next position.
                                if (drainBiofuel()) {
                                    getHoneyTank().fill(new FluidStack(Registration.HONEY.getStill().get(), 333), IFluidHandler.FluidAction.EXECUTE);
                                    beehiveBlock.m_49590_(m_58904_(), blockstate, pos);
                                }
                            }
                        }
                    }
        }

        if (!isMilkTankFull()) {
            List<Animal> animals = f_58857_.m_45976_(Animal.class, getAabb());
            // Drops animals whose m_6162_() is true.
            animals.removeIf(Animal::m_6162_);

            // Each Cow or Goat adds 1000 milk. The first one that would overflow the tank ends the
            // loop, and other animals are passed over.
            for (Animal animal : animals)
                if (((animal instanceof Cow) || (animal instanceof Goat)))
                    if ((getMilkTank().getFluidInTank(0).getAmount() + 1000) <= getMilkTank().getTankCapacity(0)) {

                        if (drainBiofuel())
                            getMilkTank().fill(new FluidStack(ForgeMod.MILK.get(), 1000), IFluidHandler.FluidAction.EXECUTE);
                    } else
                        break;
        }
    }

    @Override
    public int timer() {return 200;}

    @Override
    public int useBiofuelPerWork() {return 25;}
}
