// Stand-in for com.mojang.blaze3d.vertex.DefaultVertexFormat (not the real game): the vertex layouts the mod names.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85817_ = new VertexFormat("position_tex");
}
