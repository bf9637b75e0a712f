/*
 * Holds the five registry handles of one fluid family as given and returns them through getters.
 * The type parameters let each handle keep its registered class, which StandardFluidGroup fixes to
 * FluidType, ForgeFlowingFluid twice, LiquidBlock and Item.
 */
package cz.velrirel.mobautomachines.fluid;

import net.minecraftforge.registries.RegistryObject;

/**
 * The registry entries of one fluid: its type, source and flowing fluids, liquid block and bucket.
 */
public class FluidGroup<T, S, F, B, I> {
    protected final RegistryObject<T> type;
    protected final RegistryObject<S> still;
    protected final RegistryObject<F> flowing;
    protected final RegistryObject<B> block;
    protected final RegistryObject<I> bucket;

    /**
     * Nothing is checked or resolved here; each handle is only stored.
     */
    public FluidGroup(RegistryObject<T> type, RegistryObject<S> still, RegistryObject<F> flowing, RegistryObject<B> block, RegistryObject<I> bucket) {
        this.type = type;
        this.still = still;
        this.flowing = flowing;
        this.block = block;
        this.bucket = bucket;
    }

    public RegistryObject<T> getType() {
        return type;
    }

    public RegistryObject<S> getStill() {
        return still;
    }

    public RegistryObject<F> getFlowing() {
        return flowing;
    }

    public RegistryObject<B> getBlock() {
        return block;
    }

    public RegistryObject<I> getBucket() {
        return bucket;
    }
}
