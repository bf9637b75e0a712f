// Stand-in for net.minecraft.world.item.context.UseOnContext (not the real game): an item used on a block face.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Level level;
    @Nullable private final Player player;
    private final InteractionHand hand;
    private final ItemStack stack;
    private final BlockPos clickedPos;
    private final Direction face;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this(player.m_9236_(), player, hand, player.m_21120_(hand), hit);
    }

    public UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        // Only the block position and face are kept from the hit; the game's context also keeps
        // the exact click location.
        this.clickedPos = hit.m_82425_();
        this.face = hit.m_82434_();
    }

    protected UseOnContext(UseOnContext other) {
        this.level = other.level;
        this.player = other.player;
        this.hand = other.hand;
        this.stack = other.stack;
        this.clickedPos = other.clickedPos;
        this.face = other.face;
    }

    public Level m_43725_() { return level; }
    @Nullable public Player m_43723_() { return player; }
    public InteractionHand m_43724_() { return hand; }
    public ItemStack m_43722_() { return stack; }
    public BlockPos m_8083_() { return clickedPos; }
    public Direction m_43719_() { return face; }

    // The horizontal direction the player looks in (from its yaw; 0 = south, 90 = west).
    public Direction m_8125_() {
        if (player == null) return Direction.NORTH;
        int quarter = (int) Math.floor(player.m_146908_() / 90.0 + 0.5) & 3;
        return new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[quarter];
    }
}
