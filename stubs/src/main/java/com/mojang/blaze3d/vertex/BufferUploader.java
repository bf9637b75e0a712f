// Stand-in for com.mojang.blaze3d.vertex.BufferUploader (not the real game): uploading draws nothing.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
    }
}
