/*
 * Per-tank fluid operations for a block, with the side checks canFill and canDrain kept apart from
 * fill and drain, which take no side. SidedFluidWrapper calls the check first and only then the
 * matching operation.
 */
package cz.velrirel.mobautomachines.fluid;

import net.minecraft.core.Direction;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.jetbrains.annotations.NotNull;

public interface WorldlyFluid {
    boolean canFill(int tank, final FluidStack resource, Direction side);

    int fill(int tank, FluidStack resource, IFluidHandler.FluidAction action);

    boolean canDrain(int tank, int maxDrain, Direction side);

    FluidStack drain(int tank, FluidStack resource, IFluidHandler.FluidAction action);

    FluidStack drain(int tank, int maxDrain, IFluidHandler.FluidAction action);

    FluidStack getFluidInTank(int tank);

    int getTankCapacity(int tank);

    boolean isFluidValid(int tank, @NotNull FluidStack stack);
}
