// Stand-in for net.minecraft.client.renderer.entity.RenderLayerParent (not the real game): a renderer that owns layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

/**
 * Empty here; the game's interface also gives the model and texture.
 */
public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
}
