// Stand-in for com.mojang.blaze3d.vertex.BufferBuilder (not the real game): keeps the transformed vertex positions it is given.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    private final List<float[]> vertices = new ArrayList<>();

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        vertices.clear();
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        vertices.add(new float[]{(float) x, (float) y, (float) z});
        return this;
    }

    @Override
    public void m_5752_() {
    }

    public RenderedBuffer m_231175_() {
        return new RenderedBuffer(vertices.size());
    }

    /** Positions of the vertices given since the last begin. */
    public List<float[]> getVertices() {
        return vertices;
    }

    /**
     * Only a count, unlike the game's, which holds vertex data.
     */
    public record RenderedBuffer(int vertexCount) {
    }
}
