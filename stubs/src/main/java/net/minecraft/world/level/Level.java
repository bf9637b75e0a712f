// Stand-in for net.minecraft.world.level.Level (not the real game): an in-memory world of blocks, block entities and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.ticks.LevelTickAccess;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final RecipeManager recipeManager;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long gameTime;

    private record ScheduledTick(BlockPos pos, Block block, long due) {
    }

    protected Level(boolean clientSide, RecipeManager recipeManager) {
        this.f_46443_ = clientSide;
        this.recipeManager = recipeManager;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    @Nullable
    public abstract MinecraftServer m_7654_();

    public RecipeManager m_7465_() {
        return recipeManager;
    }

    public long m_46467_() {
        return gameTime;
    }

    // Blocks

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        // No build-height limit here: the game reads void air outside its height range.
        return state != null ? state : Blocks.AIR.m_49966_();
    }

    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        BlockEntity be = blockEntities.get(pos);
        return be == null || be.m_58901_() ? null : be;
    }

    // Flag 1 notifies the neighbours; the old block's onRemove runs and a block entity is made for an entity block.
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        // The new state's onPlace never runs and neighbours get no shape updates, unlike the game.
        old.m_60753_(this, pos, state, false);
        BlockEntity be = m_7702_(pos);
        if (be != null && be.m_58903_().m_155262_(state)) be.m_155250_(state);
        else {
            if (be != null) m_46747_(pos);
            if (state.m_60734_() instanceof EntityBlock eb && (be = eb.m_142194_(pos, state)) != null) m_151523_(be);
        }
        if ((flags & 1) != 0) m_46672_(pos, old.m_60734_());
        return true;
    }

    public void m_151523_(BlockEntity be) {
        BlockEntity old = blockEntities.put(be.m_58899_(), be);
        if (old != null && old != be) old.m_7651_();
        be.m_142339_(this);
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    // Neighbour updates and redstone

    public void m_46586_(BlockPos pos, Block from, BlockPos fromPos) {
        m_8055_(pos).m_60690_(this, pos, from, fromPos, false);
    }

    public void m_46672_(BlockPos pos, Block from) {
        for (Direction d : Direction.values()) m_46586_(pos.m_121945_(d), from, pos);
    }

    public void m_46590_(BlockPos pos, Block from, Direction skip) {
        for (Direction d : Direction.values()) if (d != skip) m_46586_(pos.m_121945_(d), from, pos);
    }

    // Tells the horizontal neighbours that this block's output changed.
    public void m_46717_(BlockPos pos, Block from) {
        // The game tells only comparators here, also looking past a solid neighbour; this stub
        // tells every horizontal neighbour.
        for (Direction d : Direction.values()) if (d.m_122430_() == 0) m_46586_(pos.m_121945_(d), from, pos);
    }

    // Whether the block at pos sends a signal in that direction.
    public boolean m_46616_(BlockPos pos, Direction direction) {
        // Only the block's own signal counts, not power a solid block takes from its neighbours as
        // in the game.
        return m_8055_(pos).m_60746_(this, pos, direction) > 0;
    }

    // Scheduled ticks

    public void m_186460_(BlockPos pos, Block block, int delay) {
        // A second tick for the same position and block is kept and fires too; the game ignores
        // it.
        scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    public LevelTickAccess<Block> m_183326_() {
        return (pos, block) -> scheduledTicks.stream().anyMatch(t -> t.pos.equals(pos) && t.block == block);
    }

    // Entities

    public boolean m_7967_(Entity entity) {
        if (entities.contains(entity)) return false;
        entity.f_19853_ = this;
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && !e.m_146910_() && e.m_20191_().m_82381_(box)) found.add(type.cast(e));
        return found;
    }

    // One game tick: due scheduled ticks, block entity tickers, then each living entity's tick event and aiStep.
    public void tick() {
        // The game ticks entities before block entities, and runs each living entity's whole tick
        // rather than only aiStep.
        gameTime++;
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext(); ) {
            ScheduledTick t = it.next();
            if (t.due <= gameTime) {
                due.add(t);
                it.remove();
            }
        }
        for (ScheduledTick t : due) {
            BlockState state = m_8055_(t.pos);
            if (state.m_60713_(t.block) && this instanceof ServerLevel server) state.m_222963_(server, t.pos, f_46441_);
        }
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.m_58901_() || !(be.m_58900_().m_60734_() instanceof EntityBlock eb)) continue;
            tickBlockEntity(eb, be);
        }
        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_146910_() || !(e instanceof LivingEntity living)) continue;
            if (!MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(living))) living.aiStep();
        }
        entities.removeIf(Entity::m_146910_);
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(EntityBlock block, T be) {
        BlockEntityTicker<T> ticker = block.m_142354_(this, be.m_58900_(), (net.minecraft.world.level.block.entity.BlockEntityType<T>) be.m_58903_());
        if (ticker != null) ticker.m_155252_(this, be.m_58899_(), be.m_58900_(), be);
    }
}
