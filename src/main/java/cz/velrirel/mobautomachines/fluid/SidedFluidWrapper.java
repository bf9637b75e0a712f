/*
 * Adapts a WorldlyFluid to Forge's IFluidHandler for one block side at a time. create builds one
 * lazily made wrapper per Direction, and each wrapper asks the WorldlyFluid whether its side may
 * fill or drain a tank before it delegates. Tank queries pass straight through with no side check.
 */
package cz.velrirel.mobautomachines.fluid;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.jetbrains.annotations.NotNull;

public class SidedFluidWrapper implements IFluidHandler {

    protected final WorldlyFluid fl;
    protected final Direction side;


    public static LazyOptional<IFluidHandler>[] create(WorldlyFluid fl) {
        LazyOptional<IFluidHandler>[] ret = new LazyOptional[Direction.values().length];
        for (Direction dir: Direction.values()) {
            ret[dir.m_122411_()] = LazyOptional.of(() -> new SidedFluidWrapper(fl, dir));
        }
        return ret;
    }

    public SidedFluidWrapper(WorldlyFluid fl, Direction side) {
        this.fl = fl;
        this.side = side;
    }

    @Override
    public int getTanks() {
        // The count is fixed at three tanks, so the fill and drain loops below visit tank indices
        // 0 to 2 in order.
        return 3;
    }

    @NotNull
    @Override
    public FluidStack getFluidInTank(int tank) {
        return fl.getFluidInTank(tank);
    }

    @Override
    public int getTankCapacity(int tank) {
        return fl.getTankCapacity(tank);
    }

    @Override
    public boolean isFluidValid(int tank, @NotNull FluidStack stack) {
        return fl.isFluidValid(tank, stack);
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        // The first permitted tank that takes any fluid ends the loop, so the resource is never
        // split: if tank 0 takes 400 of 1000, the method returns 400 and never tries tanks 1 and
        // 2.
        for (int i = 0; i < getTanks(); i++) {
            if (fl.canFill(i, resource, side)) {
                int f = fl.fill(i, resource, action);
                if (f > 0) {
                    return f;
                }
            }
        }
        return 0;
    }

    @NotNull
    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        for (int i = 0; i < getTanks(); i++) {
            // canDrain sees only the amount, so a permitted tank that holds a different fluid can
            // return empty here, and the loop then moves on to the next tank.
            if (fl.canDrain(i, resource.getAmount(), side)) {
                FluidStack r = fl.drain(i, resource, action);
                if (!r.isEmpty()) {
                    return r;
                }
            }
        }
        return FluidStack.EMPTY;
    }

    @NotNull
    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        for (int i = 0; i < getTanks(); i++) {
            if (fl.canDrain(i, maxDrain, side)) {
                FluidStack r = fl.drain(i, maxDrain, action);
                if (!r.isEmpty()) {
                    return r;
                }
            }
        }
        return FluidStack.EMPTY;
    }
}
