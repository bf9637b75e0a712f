// Stand-in for net.minecraft.world.level.block.Blocks (not the real game): the vanilla blocks the stand-in needs.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;

public class Blocks {
    /**
     * Plain Block, not Minecraft's AirBlock; only this block counts as air here.
     */
    public static final Block AIR = new Block(BlockBehaviour.Properties.m_60939_(Material.AIR));
    public static final LiquidBlock WATER = new LiquidBlock(() -> Fluids.WATER, BlockBehaviour.Properties.m_60939_(Material.f_76305_));
    public static final BeehiveBlock BEEHIVE = new BeehiveBlock(BlockBehaviour.Properties.m_60939_(Material.WOOD));
    public static final DispenserBlock DISPENSER = new DispenserBlock(BlockBehaviour.Properties.m_60939_(Material.STONE));
}
