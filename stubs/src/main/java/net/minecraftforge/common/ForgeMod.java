// Stand-in for Forge's own mod class (not the real loader): the optional milk fluid.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

import java.util.function.Consumer;

public class ForgeMod {
    private static boolean enableMilkFluid;

    public static final RegistryObject<FluidType> MILK_TYPE = RegistryObject.create(new ResourceLocation("milk"), ForgeRegistries.FLUID_TYPES.get());
    public static final RegistryObject<Fluid> MILK = RegistryObject.create(new ResourceLocation("milk"), ForgeRegistries.FLUIDS);
    public static final RegistryObject<Fluid> FLOWING_MILK = RegistryObject.create(new ResourceLocation("flowing_milk"), ForgeRegistries.FLUIDS);

    public static void enableMilkFluid() { enableMilkFluid = true; }

    /** Registered on the mod bus by StandInLoader; adds milk when a mod asked for it. */
    @SubscribeEvent
    public static void registerMilk(RegisterEvent event) {
        if (!enableMilkFluid) return;
        if (event.getForgeRegistry().getRegistryName().equals(ForgeRegistries.FLUID_TYPES.get().getRegistryName())) {
            ForgeRegistries.FLUID_TYPES.get().register(MILK_TYPE.getId(), new FluidType(FluidType.Properties.create().descriptionId("fluid.minecraft.milk").density(1024).viscosity(1024)) {
                @Override
                public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                    consumer.accept(new IClientFluidTypeExtensions() {
                        @Override public ResourceLocation getStillTexture() { return new ResourceLocation("forge", "block/milk_still"); }
                        @Override public ResourceLocation getFlowingTexture() { return new ResourceLocation("forge", "block/milk_flowing"); }
                    });
                }
            });
        } else if (event.getForgeRegistry().getRegistryName().equals(ForgeRegistries.FLUIDS.getRegistryName())) {
            ForgeFlowingFluid.Properties properties = new ForgeFlowingFluid.Properties(MILK_TYPE, MILK, FLOWING_MILK).bucket(() -> Items.f_42455_);
            ForgeRegistries.FLUIDS.register(MILK.getId(), new ForgeFlowingFluid.Source(properties));
            ForgeRegistries.FLUIDS.register(FLOWING_MILK.getId(), new ForgeFlowingFluid.Flowing(properties));
        }
    }
}
