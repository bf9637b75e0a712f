// Stand-in for Forge's FluidStack (not the real loader): a fluid and an amount in millibuckets.
package net.minecraftforge.fluids;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);

    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid == null ? Fluids.EMPTY : fluid;
        this.amount = amount;
    }

    public Fluid getFluid() { return isEmpty() ? Fluids.EMPTY : fluid; }
    public int getAmount() { return isEmpty() ? 0 : amount; }
    /**
     * A change to EMPTY is silently ignored here, while Forge's FluidStack throws
     * IllegalStateException when asked to change the empty stack.
     */
    public void setAmount(int amount) { if (this != EMPTY) this.amount = amount; }
    public void grow(int amount) { setAmount(this.amount + amount); }
    public void shrink(int amount) { setAmount(this.amount - amount); }
    public boolean isEmpty() { return amount <= 0 || fluid == Fluids.EMPTY; }
    /**
     * Compares the fluid alone; Forge's version also requires equal NBT tags, and this stub keeps
     * no tag.
     */
    public boolean isFluidEqual(FluidStack other) { return getFluid() == other.getFluid(); }

    public String getTranslationKey() {
        FluidType type = getFluid().getFluidType();
        return type == null ? "block.minecraft.air" : type.getDescriptionId();
    }

    public CompoundTag writeToNBT(CompoundTag nbt) {
        ResourceLocation key = ForgeRegistries.FLUIDS.getKey(getFluid());
        nbt.m_128359_("FluidName", key == null ? "minecraft:empty" : key.toString());
        nbt.m_128405_("Amount", getAmount());
        return nbt;
    }

    public static FluidStack loadFluidStackFromNBT(CompoundTag nbt) {
        if (nbt == null || !nbt.m_128441_("FluidName")) return EMPTY;
        Fluid fluid = ForgeRegistries.FLUIDS.getValue(new ResourceLocation(nbt.m_128461_("FluidName")));
        return fluid == null ? EMPTY : new FluidStack(fluid, nbt.m_128451_("Amount"));
    }
}
