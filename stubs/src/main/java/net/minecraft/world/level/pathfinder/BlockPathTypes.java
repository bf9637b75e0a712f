// Stand-in for net.minecraft.world.level.pathfinder.BlockPathTypes (not the real game): what a mob's path finder makes of a block.
package net.minecraft.world.level.pathfinder;

/**
 * Only one constant here, unlike the game's enum.
 */
public enum BlockPathTypes { LAVA }
