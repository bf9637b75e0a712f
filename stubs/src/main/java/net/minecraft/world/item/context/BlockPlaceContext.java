// Stand-in for net.minecraft.world.item.context.BlockPlaceContext (not the real game): where a block item places its block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context);
    }

    // Placing into air at the clicked position replaces it; otherwise the block goes beside the clicked face.
    @Override
    public BlockPos m_8083_() {
        BlockPos clicked = super.m_8083_();
        // Game replaces any replaceable block.
        return m_43725_().m_8055_(clicked).m_60795_() ? clicked : clicked.m_121945_(m_43719_());
    }
}
