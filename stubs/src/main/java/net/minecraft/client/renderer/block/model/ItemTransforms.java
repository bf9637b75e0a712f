// Stand-in for net.minecraft.client.renderer.block.model.ItemTransforms (not the real game): item display contexts.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    public enum TransformType { GROUND }
}
