// Stand-in for net.minecraft.server.level.ServerPlayer (not the real game): the player on the server side, closing menus and keeping stats.
package net.minecraft.server.level;

import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

public class ServerPlayer extends Player {
    private final ServerStatsCounter stats = new ServerStatsCounter();

    public ServerPlayer(ServerLevel level) {
        this(level, "Player");
    }

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public ServerLevel m_9236_() { return (ServerLevel) f_19853_; }
    public void m_36246_(Stat<?> stat) { stats.m_13023_(this, stat, 1); }

    // Closes the open menu and falls back to the player's own inventory menu.
    public void m_6915_() {
        if (f_36096_ != f_36095_) f_36096_.m_6877_(this);
        f_36096_ = f_36095_;
    }

    // The player's tick closes an open menu that is no longer valid.
    @Override
    public void aiStep() {
        super.aiStep();
        if (f_36096_ != f_36095_ && !f_36096_.m_6875_(this)) m_6915_();
    }

    // A player using a block: the event first, then the block unless denied, then the held item.
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = ForgeHooks.onRightClickBlock(this, hand, hit.m_82425_(), hit);
        if (event.isCanceled()) return event.getCancellationResult();
        BlockState state = f_19853_.m_8055_(hit.m_82425_());
        // Sneaking never skips the block use here; in Minecraft, sneaking with an item in hand
        // skips it unless the event allows it.
        if (event.getUseBlock() != Event.Result.DENY) {
            InteractionResult result = state.m_60734_().m_6227_(state, f_19853_, hit.m_82425_(), this, hand, hit);
            if (result != InteractionResult.PASS) return result;
        }
        if (event.getUseItem() == Event.Result.DENY || m_21120_(hand).m_41619_()) return InteractionResult.PASS;
        return m_21120_(hand).m_41661_(new UseOnContext(this, hand, hit));
    }
}
