/*
 * Client renderer that draws a box over a machine's area when its isRenderWorkingArea flag is set.
 * m_6922_ offsets the pose and passes the six fields of getAabb() to drawRectangle. drawRectangle
 * builds six four-vertex faces into the buffer for RenderType.m_110502_().
 */
package cz.velrirel.mobautomachines.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;

import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/**
 * Generic over E so it can be registered for any MainBlockEntity subclass; it keeps no state of
 * its own.
 */
public class MainBlockEntityRenderer<E extends MainBlockEntity> implements BlockEntityRenderer<E> {

    public MainBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(E blockentity, float partialTick, PoseStack posestack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // While the flag is false nothing is drawn, and no RenderSystem or pose stack call is
        // made.
        if (blockentity.isRenderWorkingArea()) {

            RenderSystem.m_69478_();
            posestack.m_85836_();

            // Offsets by the negation of the three components from m_58899_(), so the box
            // coordinates below are used as they are rather than relative to it.
            posestack.m_85837_(-blockentity.m_58899_().m_123341_(), -blockentity.m_58899_().m_123342_(), -blockentity.m_58899_().m_123343_());

            // The first three fields are taken as one corner and the last three as the opposite
            // one.
            drawRectangle(
                    buffer, posestack,
                    (float) blockentity.getAabb().f_82288_,
                    (float) blockentity.getAabb().f_82289_,
                    (float) blockentity.getAabb().f_82290_,
                    (float) blockentity.getAabb().f_82291_,
                    (float) blockentity.getAabb().f_82292_,
                    (float) blockentity.getAabb().f_82293_

            );

            posestack.m_85849_();
            RenderSystem.m_69461_();
        }
    }

    public void drawRectangle(MultiBufferSource bufferIn, PoseStack matrix, float x, float y, float z, float x2, float y2, float z2) {
        // Each vertex is placed through the current pose matrix, so the offset applied in m_6922_
        // carries into every corner.
        Matrix4f matrix4f = matrix.m_85850_().m_85861_();
        VertexConsumer renderer = bufferIn.m_6299_(RenderType.m_110502_());

        // Sizes are absolute differences, and every face extends in the positive direction from
        // (x, y, z). The box therefore covers the given corners only when x <= x2, y <= y2 and z
        // <= z2; with x = 3 and x2 = 0 it would span 3 to 6.
        float width = Math.abs(x - x2);
        float height = Math.abs(y - y2);
        float depth = Math.abs(z - z2);

        //first side
        renderer.m_85982_(matrix4f, x, y + height, z).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        // Each group of four vertices lies in one plane: y + height here, then y, z + depth, z, x
        // + width and x in the groups below, all with the same (0, 1, 0, 0.5) value.
        renderer.m_85982_(matrix4f, x, y + height, z + depth).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x + width, y + height, z + depth).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x + width, y + height, z).m_85950_(0, 1f, 0, 0.5f).m_5752_();

        //second side
        renderer.m_85982_(matrix4f, x + width, y, z).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x + width, y, z + depth).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x, y, z + depth).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x, y, z).m_85950_(0, 1f, 0, 0.5f).m_5752_();

        //third side
        renderer.m_85982_(matrix4f, x, y + height, z + depth).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x, y, z + depth).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x + width, y, z + depth).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x + width, y + height, z + depth).m_85950_(0, 1f, 0, 0.5f).m_5752_();

        //fourth side
        renderer.m_85982_(matrix4f, x + width, y + height, z).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x + width, y, z).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x, y, z).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x, y + height, z).m_85950_(0, 1f, 0, 0.5f).m_5752_();

        //fifth side
        renderer.m_85982_(matrix4f, x + width, y + height, z + depth).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x + width, y, z + depth).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x + width, y, z).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x + width, y + height, z).m_85950_(0, 1f, 0, 0.5f).m_5752_();

        //sixth side
        renderer.m_85982_(matrix4f, x, y + height, z).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x, y, z).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x, y, z + depth).m_85950_(0, 1f, 0, 0.5f).m_5752_();
        renderer.m_85982_(matrix4f, x, y + height, z + depth).m_85950_(0, 1f, 0, 0.5f).m_5752_();
    }
}
