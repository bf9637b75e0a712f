// Stand-in for net.minecraft.client.renderer.block.BlockModelShaper (not the real game): a plain model per block state, one quad per side.
package net.minecraft.client.renderer.block;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockModelShaper {
    /** Each side of the model shows the block-atlas sprite "<namespace>:block/<block>_<side>". */
    public BakedModel m_110893_(BlockState state) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        return (s, side, random) -> {
            if (side == null || id == null) return List.of();
            ResourceLocation sprite = new ResourceLocation(id.m_135827_(), "block/" + id.m_135815_() + "_" + side.name().toLowerCase());
            return List.of(new BakedQuad(Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(sprite)));
        };
    }
}
