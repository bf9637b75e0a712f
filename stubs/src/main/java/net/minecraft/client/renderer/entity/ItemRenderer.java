// Stand-in for net.minecraft.client.renderer.entity.ItemRenderer (not the real game): item drawing draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    /**
     * Draws nothing here, as do the other two methods; the game's renderer draws the item.
     */
    public void m_115123_(ItemStack stack, int x, int y) {
    }

    public void m_115169_(Font font, ItemStack stack, int x, int y) {
    }

    public void m_174269_(ItemStack stack, ItemTransforms.TransformType type, int light, int overlay, PoseStack pose, MultiBufferSource buffers, int seed) {
    }
}
