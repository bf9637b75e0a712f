// Stand-in for net.minecraft.world.level.material.FluidState (not the real game): the fluid in a block space.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public Fluid m_76152_() {
        return fluid;
    }

    public boolean m_205070_(TagKey<Fluid> tag) {
        return tag.contains(fluid);
    }

    public BlockState m_76188_() {
        return fluid.m_5804_(this);
    }
}
