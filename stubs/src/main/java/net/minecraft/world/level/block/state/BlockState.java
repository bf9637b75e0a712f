// Stand-in for net.minecraft.world.level.block.state.BlockState (not the real game): a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public final class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block m_60734_() {
        return owner;
    }

    public boolean m_60713_(Block block) {
        return owner == block;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return owner.m_49965_().state(changed);
    }

    public BlockState m_60717_(Rotation rotation) {
        return owner.m_6843_(this, rotation);
    }

    /**
     * Only Blocks.AIR counts, unlike Minecraft, where every block built as air, such as cave and
     * void air, does.
     */
    public boolean m_60795_() {
        return owner == Blocks.AIR;
    }

    public boolean m_155947_() {
        return owner instanceof EntityBlock;
    }

    public FluidState m_60819_() {
        return owner.m_5888_(this);
    }

    public int m_60746_(BlockGetter level, BlockPos pos, Direction direction) {
        return owner.m_6378_(this, level, pos, direction);
    }

    public void m_60690_(Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) {
        owner.m_6861_(this, level, pos, from, fromPos, moving);
    }

    public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean moving) {
        owner.m_6810_(this, level, pos, newState, moving);
    }

    public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) {
        owner.m_213897_(this, level, pos, random);
    }

    /**
     * Prints the owner then the map's {name=value} form in hash order, not Minecraft's
     * owner[name=value,...].
     */
    @Override
    public String toString() {
        return owner + values.toString();
    }
}
