// Stand-in for net.minecraft.client.renderer.entity.LivingEntityRenderer (not the real game): a model plus layers; rendering runs the layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> implements RenderLayerParent<T, M> {
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(M model) {
    }

    /** Takes any layer: callers holding this renderer through wildcards cannot name T and M. */
    @SuppressWarnings("unchecked")
    public final boolean m_115326_(RenderLayer<?, ?> layer) {
        return layers.add((RenderLayer<T, M>) layer);
    }

    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.m_85836_();
        // Only the layers draw, with zero animation angles; the game also draws the model itself.
        for (RenderLayer<T, M> layer : layers)
            layer.m_6494_(pose, buffers, light, entity, 0, 0, partialTick, 0, 0, 0);
        pose.m_85849_();
    }
}
