// Stand-in for net.minecraft.world.level.material.Fluids (not the real game): no fluid and water.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Fluids {
    public static final Fluid EMPTY = new Fluid() {
        @Override
        public Item m_6859_() {
            return Items.f_41852_;
        }
    };
    public static final FlowingFluid WATER = new Water();
    public static final FlowingFluid FLOWING_WATER = new Water();

    static {
        FluidTags.f_13131_.add(WATER);
        FluidTags.f_13131_.add(FLOWING_WATER);
    }

    private static class Water extends FlowingFluid {
        @Override
        public Fluid m_5615_() {
            return WATER;
        }

        @Override
        public Fluid m_5613_() {
            return FLOWING_WATER;
        }

        @Override
        public Item m_6859_() {
            return Items.byId(new ResourceLocation("minecraft", "water_bucket"));
        }

        @Override
        protected BlockState m_5804_(FluidState state) {
            // The state is ignored here, whereas the game's water copies the fluid's level into
            // the block it returns.
            return Blocks.WATER.m_49966_();
        }
    }
}
