// Stand-in for net.minecraft.world.level.block.state.properties.BlockStateProperties (not the real game): shared state properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered");
    public static final DirectionProperty FACING = DirectionProperty.m_61549_("facing", Direction.values());
    public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.m_61549_("facing",
            Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final IntegerProperty LEVEL_HONEY = IntegerProperty.m_61631_("honey_level", 0, 5);
}
