/*
 * A Forge fluid type that holds its own still and flowing texture locations and a fog colour, and
 * passes them to the client through the extension object built in initializeClient. The outer
 * getters and the extension return the same stored references, so both views always agree.
 */
package cz.velrirel.mobautomachines.fluid;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.math.Vector3f;

import java.util.function.Consumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;

public class BasicFluidType extends FluidType {
    private final ResourceLocation stillTexture;
    private final ResourceLocation flowingTexture;
    private final Vector3f fogColor;

    public BasicFluidType(Vector3f fogColor, ResourceLocation stillTexture, ResourceLocation flowingTexture, Properties properties) {
        super(properties);
        this.stillTexture = stillTexture;
        this.flowingTexture = flowingTexture;
        this.fogColor = fogColor;
    }

    public ResourceLocation getStillTexture() {
        return stillTexture;
    }

    public ResourceLocation getFlowingTexture() {
        return flowingTexture;
    }

    @Override
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
        consumer.accept(new IClientFluidTypeExtensions() {


            @Override
            public ResourceLocation getStillTexture() {
                return stillTexture;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return flowingTexture;
            }

            @NotNull
            @Override
            public Vector3f modifyFogColor(Camera camera, float partialTick, ClientLevel level, int renderDistance, float darkenWorldAmount, Vector3f fluidFogColor) {
                // The camera, tick and fluidFogColor inputs are ignored, and the same stored
                // vector is returned every time.
                return fogColor;
            }

            @Override
            public void modifyFogRender(Camera camera, FogRenderer.FogMode mode, float renderDistance, float partialTick, float nearDistance, float farDistance, FogShape shape) {
                // Two fixed values, 1 and 2.5, are set on each call, and the near and far
                // distances, render distance and fog mode passed in are not used.
                RenderSystem.m_157445_(1f);
                RenderSystem.m_157443_(2.5f);
            }
        });
    }
}
