// Stand-in for net.minecraft.world.level.material.Fluid (not the real game): a fluid kind.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

public abstract class Fluid {
    private FluidState defaultState;

    public final FluidState m_76145_() {
        if (defaultState == null) defaultState = new FluidState(this);
        return defaultState;
    }

    public abstract Item m_6859_();

    // The loader's fluid type; vanilla fluids of the stand-in have none.
    public FluidType getFluidType() {
        return null;
    }

    // The block this fluid places.
    protected BlockState m_5804_(FluidState state) {
        // Always air; abstract in the game.
        return Blocks.AIR.m_49966_();
    }
}
