// Stand-in for net.minecraft.world.level.block.Mirror (not the real game): flipping along an axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    /**
     * No NONE here, unlike the game.
     */
    LEFT_RIGHT, FRONT_BACK;

    // Left-right flips the north/south sides, front-back the east/west sides.
    public Rotation m_54846_(Direction direction) {
        boolean alongZ = direction == Direction.NORTH || direction == Direction.SOUTH;
        boolean alongX = direction == Direction.EAST || direction == Direction.WEST;
        return (this == LEFT_RIGHT && alongZ) || (this == FRONT_BACK && alongX) ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
