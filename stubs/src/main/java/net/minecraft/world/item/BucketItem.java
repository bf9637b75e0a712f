// Stand-in for net.minecraft.world.item.BucketItem (not the real game): a bucket holding a fluid, placed on use.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluid;

    public BucketItem(Supplier<? extends Fluid> fluid, Item.Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public Fluid getFluid() {
        return fluid.get();
    }

    // Places the fluid's source block beside the clicked face; the bucket becomes an empty bucket.
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        level.m_7731_(pos, getFluid().m_76145_().m_76188_(), 11);
        // Creative players keep the full bucket in the game, not here.
        if (context.m_43723_() != null) context.m_43723_().m_21008_(context.m_43724_(), new ItemStack(Items.f_42446_));
        return InteractionResult.SUCCESS;
    }
}
