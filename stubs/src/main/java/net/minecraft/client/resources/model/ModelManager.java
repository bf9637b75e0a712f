// Stand-in for net.minecraft.client.resources.model.ModelManager (not the real game): gives the block model lookup.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.BlockModelShaper;

public class ModelManager {
    private final BlockModelShaper blockModelShaper = new BlockModelShaper();

    public BlockModelShaper m_119430_() {
        return blockModelShaper;
    }
}
