// Stand-in for com.mojang.blaze3d.systems.RenderSystem (not the real game): render state is kept, nothing is drawn.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static float fogStart, fogEnd;

    public static void m_157427_(Supplier<ShaderInstance> shader) {
        shader.get();
    }

    public static void m_157456_(int unit, ResourceLocation texture) {
    }

    /**
     * The color is dropped in this stub, whereas the game keeps it as the color its shaders draw
     * with.
     */
    public static void m_157429_(float r, float g, float b, float a) {
    }

    public static void m_157445_(float start) {
        fogStart = start;
    }

    public static void m_157443_(float end) {
        fogEnd = end;
    }

    public static void m_69478_() {
    }

    public static void m_69461_() {
    }

    public static void m_69482_() {
    }

    public static void m_69465_() {
    }

    public static void m_69444_(boolean red, boolean green, boolean blue, boolean alpha) {
    }

    public static float getShaderFogStart() {
        return fogStart;
    }

    public static float getShaderFogEnd() {
        return fogEnd;
    }
}
