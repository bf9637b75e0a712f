// Stand-in for net.minecraft.world.level.block.DispenserBlock (not the real game): dispenses items by the behaviour registered for them.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft's dispenser, this has no block entity, container or triggered property; only
 * the facing is registered.
 */
public class DispenserBlock extends Block {
    public static final DirectionProperty f_52659_ = BlockStateProperties.FACING;
    private static final Map<Item, DispenseItemBehavior> f_52661_ = new HashMap<>();
    private static final DispenseItemBehavior DEFAULT_BEHAVIOR = new DefaultDispenseItemBehavior();

    public DispenserBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52659_);
    }

    public static void m_52672_(Item item, DispenseItemBehavior behavior) {
        f_52661_.put(item, behavior);
    }

    protected DispenseItemBehavior m_7216_(ItemStack stack) {
        return f_52661_.getOrDefault(stack.m_41720_(), DEFAULT_BEHAVIOR);
    }

    // Stand-in for a dispenser firing: the dispenser at pos dispenses from the given stack; returns what is left.
    public ItemStack dispense(ServerLevel level, BlockPos pos, ItemStack stack) {
        // The behaviour runs once on the given stack, with no redstone check or slot picking; the
        // caller keeps what comes back.
        return m_7216_(stack).m_6115_(new BlockSource(level, pos), stack);
    }

    // Just in front of the dispenser's face.
    public static Position m_52720_(BlockSource source) {
        Direction facing = source.m_6414_().m_61143_(f_52659_);
        BlockPos pos = source.m_7961_();
        return new Vec3(pos.m_123341_() + 0.5 + 0.7 * facing.m_122429_(), pos.m_123342_() + 0.5 + 0.7 * facing.m_122430_(),
                pos.m_123343_() + 0.5 + 0.7 * facing.m_122431_());
    }
}
