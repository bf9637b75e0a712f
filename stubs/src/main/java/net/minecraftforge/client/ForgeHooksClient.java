// Stand-in for Forge's ForgeHooksClient (not the real loader): fluid sprites from the fluid type's textures.
package net.minecraftforge.client;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;

public class ForgeHooksClient {
    private static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("textures/atlas/blocks.png");

    /** Still, flowing and overlay sprites; an entry is null when the fluid names no such texture. */
    public static TextureAtlasSprite[] getFluidSprites(BlockGetter level, BlockPos pos, FluidState fluidState) {
        IClientFluidTypeExtensions ext = IClientFluidTypeExtensions.of(fluidState);
        Function<ResourceLocation, TextureAtlasSprite> atlas = Minecraft.m_91087_().m_91258_(BLOCK_ATLAS);
        ResourceLocation still = ext.getStillTexture(), flowing = ext.getFlowingTexture();
        // The overlay is always null here; the game reads the fluid's overlay texture.
        return new TextureAtlasSprite[] {
                still == null ? null : atlas.apply(still),
                flowing == null ? null : atlas.apply(flowing),
                null };
    }
}
