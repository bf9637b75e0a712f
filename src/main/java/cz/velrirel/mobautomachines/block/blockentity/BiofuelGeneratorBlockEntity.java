/*
 * Produces biofuel rather than consuming it. Animals implementing ExcrementEntity whose
 * getExcTime() is 0 or less add fluid to the biofuel tank and get a new timer. fillDrainTank()
 * turns 1000 stored biofuel into an item when slot 1 holds Items.f_42446_. createSlotConfig() sets
 * up the three slot configurations and the side index lists for this inventory.
 */
package cz.velrirel.mobautomachines.block.blockentity;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.util.ExcrementEntity;
import cz.velrirel.mobautomachines.util.MachineType;
import cz.velrirel.mobautomachines.util.SlotConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class BiofuelGeneratorBlockEntity extends MainBlockEntity {

    public BiofuelGeneratorBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(MachineType.MACHINE, Registration.BIOFUEL_GENERATOR_BE.get(), blockPos, blockState);
    }

    @Override
    public void work() {

        for (Animal entity : f_58857_.m_45976_(Animal.class, getAabb()))
            if (entity instanceof ExcrementEntity animal) {
                if (animal.getExcTime() <= 0) {
                    // The amount is m_20205_() times m_20206_() times useBiofuelPerWork(), which
                    // is 100. For example, values of 0.9 and 1.4 give 126 after Math.round.
                    float amount = entity.m_20205_() * entity.m_20206_() * useBiofuelPerWork();
                    FluidStack addStack = new FluidStack(Registration.BIOFUEL.getStill().get(), Math.round(amount));

                    // The fill happens only when it fits entirely. Otherwise the timer stays
                    // expired and the animal is tried again on the next run.
                    if (getBiofuelTank().getFluidInTank(0).getAmount() + addStack.getAmount() <= getBiofuelTank().getTankCapacity(0)) {
                        getBiofuelTank().fill(addStack, IFluidHandler.FluidAction.EXECUTE);
                        // The new timer is 8400 plus the m_188503_(6000) roll.
                        animal.setExcTime(8400 + entity.m_217043_().m_188503_(6000));
                    }
                }
            }
    }

    @Override
    public void fillDrainTank() {
        ItemStack output = m_8020_(0);
        ItemStack input = m_8020_(1);

        // Slot 1 is the input and slot 0 the output.
        if (input.m_150930_(Items.f_42446_)) {
            ItemStack outputStack = new ItemStack(biofuelTank.getFluidInTank(0).getFluid().m_6859_());

            // Needs room to merge the new stack into slot 0 and at least 1000 stored. The drain,
            // the input shrink and addItem then happen together.
            if (canMergeItems(output, outputStack) &&
                    biofuelTank.getFluidInTank(0).getAmount() >= 1000) {

                biofuelTank.drain(new FluidStack(Registration.BIOFUEL.getStill().get(), 1000), IFluidHandler.FluidAction.EXECUTE);
                input.m_41774_(1);
                addItem(outputStack, 0);
            }
        }
    }

    @Override
    public int timer() {return 200;}

    @Override
    protected void createSlotConfig() {

        int numberOfColor = getNumberOfSlotColor();
        // The array size comes from getNumberOfSlotColor(), which must be at least 3 for the three
        // writes below.
        slotConfig = new SlotConfig[numberOfColor];

        int index = 0;
        slotConfig[index] = new SlotConfig(index, 0, new int[]{0}, false, true);
        index++;
        slotConfig[index] = new SlotConfig(index, 0, new int[]{1}, true);
        index++;
        slotConfig[index] = new SlotConfig(index, 1, new int[]{0}, false);
        index++;

        // Input
        sideConfig.getAllInputIndexes().add(new int[]{0});

        // Output
        sideConfig.getAllOutputIndexes().add(new int[]{0});
        sideConfig.getAllOutputIndexes().add(new int[]{1});
        sideConfig.getAllOutputIndexes().add(new int[]{0, 1});
    }


    /**
     * Also serves as the multiplier in the biofuel amount formula in work().
     */
    @Override
    public int useBiofuelPerWork() {return 100;}
}
