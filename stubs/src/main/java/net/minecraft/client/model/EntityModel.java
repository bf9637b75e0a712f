// Stand-in for net.minecraft.client.model.EntityModel (not the real game): a model with no geometry.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public class EntityModel<T extends Entity> {
}
