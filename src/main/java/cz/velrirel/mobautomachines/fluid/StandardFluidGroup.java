/*
 * Builds one fluid family from a base name: the Builder queues a fluid type, a source and a
 * flowing fluid, a liquid block and a bucket item on four DeferredRegisters and returns their
 * handles as a StandardFluidGroup. The queued suppliers run only when the registers fire, and by
 * then build() has already set the shared fluid properties they read.
 */
package cz.velrirel.mobautomachines.fluid;

import java.util.function.Supplier;

import cz.velrirel.mobautomachines.Main;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * A fluid group of Forge flowing fluids with a liquid block and a bucket, all under one name.
 */
public class StandardFluidGroup extends FluidGroup<FluidType, ForgeFlowingFluid, ForgeFlowingFluid, LiquidBlock, Item> {

    public StandardFluidGroup(RegistryObject<FluidType> type, RegistryObject<ForgeFlowingFluid> still, RegistryObject<ForgeFlowingFluid> flowing,
                              RegistryObject<LiquidBlock> block, RegistryObject<Item> bucket) {
        super(type, still, flowing, block, bucket);
    }

    /**
     * typeFactory and blockMaterial must be set before build(); neither is checked, and the
     * material is read only when the block supplier runs.
     */
    public static class Builder {
        private final String name;
        private final DeferredRegister<FluidType> fluidTypes;
        private final DeferredRegister<Fluid> fluids;
        private final DeferredRegister<Block> blocks;
        private final DeferredRegister<Item> items;
        private Supplier<FluidType> typeFactory;
        private Material blockMaterial;

        public Builder(String name, DeferredRegister<FluidType> fluidTypes, DeferredRegister<Fluid> fluids, DeferredRegister<Block> blocks, DeferredRegister<Item> items) {
            this.name = name;
            this.fluidTypes = fluidTypes;
            this.fluids = fluids;
            this.blocks = blocks;
            this.items = items;
        }

        public Builder typeFactory(Supplier<FluidType> typeFactory) {
            this.typeFactory = typeFactory;
            return this;
        }

        public Builder blockMaterial(Material blockMaterial) {
            this.blockMaterial = blockMaterial;
            return this;
        }

        /**
         * Queues every entry; the fluids, block and bucket find each other through the shared
         * properties once they are registered.
         */
        public StandardFluidGroup build() {
            // A one-element array lets the fluid suppliers, created first, read the properties
            // that are set at the end of build().
            ForgeFlowingFluid.Properties[] properties = new ForgeFlowingFluid.Properties[1];
            // The type, source fluid and block all use name, each in its own register; calling
            // build twice with one name registers the same names again, which DeferredRegister
            // rejects.
            RegistryObject<FluidType> type = fluidTypes.register(name, typeFactory);
            // Source and flowing fluids share one properties object, through which each reaches
            // the other, the block and the bucket.
            RegistryObject<ForgeFlowingFluid> still = fluids.register(name, () -> new ForgeFlowingFluid.Source(properties[0]));
            // The flowing fluid is named flowing_ plus name and the item name plus _bucket, so
            // neither clashes with the source in its register.
            RegistryObject<ForgeFlowingFluid> flowing = fluids.register("flowing_" + name, () -> new ForgeFlowingFluid.Flowing(properties[0]));
            RegistryObject<LiquidBlock> block = blocks.register(name, () -> new LiquidBlock(still, BlockBehaviour.Properties.m_60939_(blockMaterial)));
            RegistryObject<Item> bucket = items.register(name + "_bucket", () -> new BucketItem(still, new Item.Properties().m_41491_(Main.TAB).m_41487_(1)));
            // Set before build() returns, and so before any register can call the suppliers above.
            properties[0] = new ForgeFlowingFluid.Properties(type, still, flowing).bucket(bucket).block(block);
            return new StandardFluidGroup(type, still, flowing, block, bucket);
        }
    }
}
