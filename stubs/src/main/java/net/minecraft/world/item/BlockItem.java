// Stand-in for net.minecraft.world.item.BlockItem (not the real game): an item that places its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.putIfAbsent(block, this);
    }

    public Block m_40614_() {
        return block;
    }

    @Override
    public String m_5524_() {
        // Minecraft takes the block's own description id rather than rewriting the item's id.
        return super.m_5524_().replaceFirst("^item\\.", "block.");
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return m_40576_(new BlockPlaceContext(context));
    }

    // Sets the block's placement state, loads the stack's BlockEntityTag into the new block entity, uses one item.
    public InteractionResult m_40576_(BlockPlaceContext context) {
        BlockState state = block.m_5573_(context);
        if (state == null) return InteractionResult.FAIL;
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        level.m_7731_(pos, state, 11);
        ItemStack stack = context.m_43722_();
        CompoundTag tag = stack.m_41783_();
        BlockEntity blockEntity = level.m_7702_(pos);
        if (tag != null && tag.m_128441_("BlockEntityTag") && blockEntity != null) {
            CompoundTag data = blockEntity.m_187482_();
            data.m_128391_(tag.m_128469_("BlockEntityTag"));
            blockEntity.m_142466_(data);
            blockEntity.m_6596_();
        }
        // Minecraft keeps the item for a player in creative mode, while this stub always uses one.
        stack.m_41774_(1);
        return InteractionResult.SUCCESS;
    }
}
