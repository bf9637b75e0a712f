// Stand-in for Forge's registry holder (not the real loader): the registries the mod fills.
package net.minecraftforge.registries;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(new ResourceLocation("block"));
    private static final IForgeRegistry<FluidType> FLUID_TYPE_REGISTRY = new ForgeRegistry<>(new ResourceLocation("forge", "fluid_type"));
    public static final Supplier<IForgeRegistry<FluidType>> FLUID_TYPES = () -> FLUID_TYPE_REGISTRY;
    public static final IForgeRegistry<Fluid> FLUIDS = new ForgeRegistry<>(new ResourceLocation("fluid"));
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceLocation("item"));
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>(new ResourceLocation("block_entity_type"));
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>(new ResourceLocation("menu"));

    /** In the order the loader posts their RegisterEvents. */
    public static final List<IForgeRegistry<?>> ORDER = List.of(BLOCKS, FLUID_TYPE_REGISTRY, FLUIDS, ITEMS, BLOCK_ENTITY_TYPES, MENU_TYPES);

    public static class Keys {
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = ResourceKey.m_135788_(FLUID_TYPE_REGISTRY.getRegistryName());
    }

    static IForgeRegistry<?> byName(ResourceLocation name) {
        for (IForgeRegistry<?> r : ORDER) if (r.getRegistryName().equals(name)) return r;
        // Only the six registries in ORDER exist here, so any other registry key throws, where
        // Forge would find that registry.
        throw new IllegalArgumentException("No registry " + name);
    }
}
