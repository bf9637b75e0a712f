// Stand-in for com.mojang.blaze3d.vertex.VertexConsumer (not the real game): receives vertices, positions go through the matrix.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);

    void m_5752_();

    default VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z) {
        float[] p = matrix.transform(x, y, z);
        return m_5483_(p[0], p[1], p[2]);
    }

    /**
     * Drops u and v; the game's is abstract.
     */
    default VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    default VertexConsumer m_85950_(float r, float g, float b, float a) {
        return this;
    }
}
